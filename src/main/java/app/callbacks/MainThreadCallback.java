/*
 * Moves a result onto the main thread: each onResult posts a BooleanRunnable holding this callback
 * and the success flag to the main looper.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback2;

import app.handler.BooleanRunnable;

public class MainThreadCallback implements ResultCallback2 {

    public final TaskController activity;

    public MainThreadCallback(TaskController activity) {

        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        // The result values are dropped; only success is carried, and a new Handler is created on
        // each call.
        new Handler(Looper.getMainLooper()).post(new BooleanRunnable(this, success));
    }
}
