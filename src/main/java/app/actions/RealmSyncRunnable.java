/*
 * Picks the categories to show from local Realm data, then marks categories as loaded and triggers
 * search refreshes. The category ids from the first app settings record are used when they are
 * non-null and non-empty; otherwise every visible category, sorted by name, is used.
 */
package app.actions;

import android.os.Handler;
import android.os.Looper;

import com.belrito.BelritoApplication;

import app.callbacks.RealmStore;
import app.events.SearchRefreshEvent;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class RealmSyncRunnable implements Runnable {
    public static final RealmSyncRunnable INSTANCE = new RealmSyncRunnable();

    @Override
    public final void run() {
        ArrayList categories = new ArrayList<>();
        if (RealmStore.findFirstAppSettings(io.realm.n0_2.b0()).getCategoryIds() != null && RealmStore.findFirstAppSettings(io.realm.n0_2.b0()).getCategoryIds().size() > 0) {
            categories.addAll(RealmStore.findVisibleCategoriesByIds(io.realm.n0_2.b0(), RealmStore.findFirstAppSettings(io.realm.n0_2.b0()).getCategoryIds()));
        } else {
            categories.addAll(RealmStore.findVisibleCategoriesSortedByName(io.realm.n0_2.b0()));
        }

        (new Handler(Looper.getMainLooper())).postDelayed(SearchRefreshRunnable.INSTANCE, 150L);
        // Together with the delayed post just above, SearchRefreshEvent goes out twice: once
        // immediately below and again on the main looper 150 ms later.
        BelritoApplication.instance.categoriesLoaded = true;
        EventBus.getDefault().post(new SearchRefreshEvent());
    }
}
