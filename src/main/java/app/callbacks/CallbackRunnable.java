/*
 * A Runnable that stores a list through one of three RealmStore save methods and then reports that
 * list to the callback. All state is fixed when the object is built, so run() can be posted to any
 * thread.
 */
package app.callbacks;

import java.util.List;

import app.bootstrap.ResultCallback;

// Saves the result list on success (or the fallback list otherwise) and passes it on.
// The kind selects the save:
//   0 = saveProductsPreservingFields
//   1 = saveCategories
//   otherwise = saveAllEntries
public final class CallbackRunnable implements Runnable {
    public final int kind;
    /**
     * This is the outcome of the earlier request. When it is true, args[0] holds the list to save.
     */
    public final boolean success;
    public final Object[] args;
    public final ResultCallback callback;
    /**
     * This list is used in place of args[0] when the request failed. It is saved as well, so the
     * store still holds the last known list.
     */
    public final List fallback;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                boolean success = this.success;
                Object[] args = this.args;
                ResultCallback callback = this.callback;
                List fallback = this.fallback;
                // On success args[0] must be a List, because it is cast before saving. The
                // callback receives the same object that was saved.
                if (success) {
                    RealmStore.saveProductsPreservingFields((List) args[0]);
                    callback.onResult(true, args[0]);
                } else {
                    RealmStore.saveProductsPreservingFields(fallback);
                    // Every branch reports true, so downstream code cannot tell fresh data from
                    // fallback data.
                    callback.onResult(true, fallback);
                }
                break;
            case 1:
                boolean success2 = this.success;
                Object[] args2 = this.args;
                ResultCallback callback2 = this.callback;
                List fallback2 = this.fallback;
                if (success2) {
                    RealmStore.saveCategories((List) args2[0]);
                    callback2.onResult(true, args2[0]);
                } else {
                    RealmStore.saveCategories(fallback2);
                    callback2.onResult(true, fallback2);
                }
                break;
            default:
                boolean success3 = this.success;
                Object[] args3 = this.args;
                ResultCallback callback3 = this.callback;
                List fallback3 = this.fallback;
                if (success3) {
                    RealmStore.saveAllEntries((List) args3[0]);
                    callback3.onResult(true, args3[0]);
                } else {
                    RealmStore.saveAllEntries(fallback3);
                    callback3.onResult(true, fallback3);
                }
                break;
        }
    }
    /**
     * The kind alone decides which save method run() calls. Both constructor branches store the
     * same four values.
     */
    public CallbackRunnable(boolean success, Object[] args, ResultCallback callback, List fallback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.success = success;
                this.args = args;
                this.callback = callback;
                this.fallback = fallback;
                break;
            default:
                this.success = success;
                this.args = args;
                this.callback = callback;
                this.fallback = fallback;
                break;
        }
    }
}
