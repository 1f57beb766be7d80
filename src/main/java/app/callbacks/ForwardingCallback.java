/*
 * Passes a result to delegate on the main thread. onResult wraps the flag, the result values,
 * delegate and the pending list in a TaskRunnable and posts it to the main looper, so the calling
 * thread returns at once.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.actions.TaskRunnable;
import app.bootstrap.ResultCallback;

import java.util.ArrayList;

public class ForwardingCallback implements ResultCallback {

    public final ResultCallback delegate;
    /**
     * The list given to the constructor is kept as given and handed to every TaskRunnable.
     */
    public final ArrayList pending;
    public ForwardingCallback(ResultCallback delegate, ArrayList pending) {
        this.delegate = delegate;
        this.pending = pending;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {

        // Hands the result over on the main thread
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(success, result, delegate, pending));

    }
}
