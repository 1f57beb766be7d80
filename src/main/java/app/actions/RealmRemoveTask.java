/*
 * Runnable with two modes keyed by an id. Mode 0 looks up the stored entry for the id through
 * RealmStore and posts a StoredItemEvent built from it to the default EventBus. Any other mode
 * builds a query over ShowcaseItem with the id and, if it yields an item, calls ke() on it inside
 * a transaction begun with beginTransaction().
 */
package app.actions;

import app.data.ShowcaseItem;
import events.StoredItemEvent;
import app.callbacks.RealmStore;
import io.realm.RealmQuery;
import io.realm.n0_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts a stored item event or removes an item from Realm.
 */

public final class RealmRemoveTask implements Runnable {
    public final int mode;
    public final String id;

    public RealmRemoveTask(String id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                EventBus.getDefault().post(new StoredItemEvent(RealmStore.findEntry(n0_2.b0(), id).V0()));
                break;
            default:
                n0_2 realm = n0_2.b0();
                // Any exception in this branch is caught and dropped, so a failed lookup or
                // transaction ends the run without notice.
                try {
                    realm.d();
                    RealmQuery query = new RealmQuery<>(realm, ShowcaseItem.class);
                    query.b("id", id);
                    ShowcaseItem match = (ShowcaseItem) query.d();
                    // No transaction is begun when the query yields nothing.
                    if (match != null) {
                        if (realm.K()) {
                            realm.h();
                        }
                        realm.beginTransaction();
                        match.ke();
                        realm.h();
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
