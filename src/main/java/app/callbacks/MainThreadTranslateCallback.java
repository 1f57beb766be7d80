/*
 * Passes a translation outcome and its context to a TaskRunnable posted on the main looper. That
 * runnable's work therefore happens on the UI thread and not on the thread that delivered the
 * reply.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskRunnable;
import app.bootstrap.ResultCallback;

public class MainThreadTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final List targets;
    public final ResultCallback callback;

    public MainThreadTranslateCallback(ArrayList items, List targets, ResultCallback callback) {
        this.items = items;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        Handler pauseHandler = new Handler(Looper.getMainLooper());
        // Everything the runnable needs is passed in here. This object keeps no state after
        // posting.
        pauseHandler.post(new TaskRunnable(success, args, items, targets, callback));
    }
}
