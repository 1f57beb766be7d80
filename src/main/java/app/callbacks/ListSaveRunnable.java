/*
 * Saves a list of messages through RealmStore and then reports the same list to the callback as a
 * success.
 */
package app.callbacks;

import java.util.List;

import app.bootstrap.ResultCallback;

public class ListSaveRunnable implements Runnable {

    public final List items;
    public final ResultCallback callback;

    public ListSaveRunnable(List items, ResultCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The save happens first, so the callback runs only after the store holds the items.
        RealmStore.saveMessages(items);
        callback.onResult(true, items);
    }
}
