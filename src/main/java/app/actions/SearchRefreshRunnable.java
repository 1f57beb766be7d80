/*
 * Posts a new SearchRefreshEvent on the default EventBus; its shared INSTANCE is the runnable that
 * RealmSyncRunnable schedules with a delay.
 */
package app.actions;

import app.events.SearchRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class SearchRefreshRunnable implements Runnable {
    public static final SearchRefreshRunnable INSTANCE = new SearchRefreshRunnable();

    @Override
    public final void run() {
        EventBus.getDefault().post(new SearchRefreshEvent());
    }
}
