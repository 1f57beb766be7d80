/*
 * Saves one contact panel through RealmStore and then reports the same object to the callback as a
 * success.
 */
package app.callbacks;

import app.bootstrap.ResultCallback;
import app.data.ContactPanel;

public class ResultNotifyRunnable implements Runnable {

    public final ContactPanel item;
    public final ResultCallback callback;

    public ResultNotifyRunnable(ContactPanel item, ResultCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The save comes before the notify, so listeners see the stored state.
        RealmStore.saveContactPanel(item);
        callback.onResult(true, item);
    }
}
