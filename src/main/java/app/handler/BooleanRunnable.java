/*
 * run reads the callback's activity and calls its update only on success, so a failed request does
 * nothing when the runnable runs.
 */
package app.handler;

import app.callbacks.MainThreadCallback;

/** On the main thread after a request: a success loads the callback's page again. */
public class BooleanRunnable implements Runnable {
    public final MainThreadCallback callback;
    public final boolean success;

    public BooleanRunnable(MainThreadCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            callback.activity.update();
        }
    }
}
