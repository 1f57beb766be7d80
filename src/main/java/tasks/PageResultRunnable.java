/*
 * Chooses which page to keep, stores it, and passes it on with true.
 */
package tasks;

import app.bootstrap.ResultCallback;
import app.callbacks.RealmStore;
import app.data.CachedItem;

/**
 * The page translation result on the main thread: the page (translated in place, or as it was
 * when translation failed) is stored and goes on to the callback.
 */
public final class PageResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final ResultCallback callback;
    public final CachedItem item;

    public PageResultRunnable(boolean success, Object[] results, ResultCallback callback, CachedItem item) {
        this.success = success;
        this.results = results;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void run() {
        // The first result is used only when success is true, results is non-null and not empty,
        // and results[0] is non-null; for example, success with an empty array falls back to item.
        // The page is saved before the callback runs, and the callback gets true even when
        // translation failed.
        CachedItem page = success && results != null && results.length > 0 && results[0] != null ? (CachedItem) results[0] : item;
        RealmStore.saveCachedItem(page);
        callback.onResult(true, page);
    }
}
