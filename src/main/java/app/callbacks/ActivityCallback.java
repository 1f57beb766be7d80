/*
 * Moves a background result onto the main thread. onResult posts a BooleanRunnable holding this
 * callback and the success flag to the main looper, so work on activity runs on the UI thread;
 * extra result values are dropped.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback2;

import app.tasks.BooleanRunnable;

public class ActivityCallback implements ResultCallback2 {

    public final CheckoutWebViewClient activity;

    public ActivityCallback(CheckoutWebViewClient activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean bol, @Nullable Object... result) {
        // Continues on the main thread
        new Handler(Looper.getMainLooper()).post(new BooleanRunnable(this, bol));
    }
}
