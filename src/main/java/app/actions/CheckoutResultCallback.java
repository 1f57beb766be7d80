/*
 * Connects two boolean-result callback interfaces to DialogActionRunnable, passing the activity,
 * dialog and string along. onResult posts a mode 0 runnable to the main looper, so it may be
 * called from any thread. onFinished posts a mode 1 runnable to the calling thread's looper, so it
 * must be called on a thread that has one.
 */
package app.actions;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.BoolCallback;
import app.callbacks.BoolResultCallback;

import com.belrito.base.activity.BelritoBaseActivity;

import java.util.Objects;

public final class CheckoutResultCallback implements BoolResultCallback, BoolCallback {
    public final BelritoBaseActivity activity;
    public final String aux;
    public final AlertDialog dialog;

    public CheckoutResultCallback(BelritoBaseActivity belritoBaseActivity, AlertDialog alertDialog, String str, int i8) {
        this.activity = belritoBaseActivity;
        this.dialog = alertDialog;
        this.aux = str;
    }

    @Override
    public final void onResult(boolean z) {
        BelritoBaseActivity belritoBaseActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        String str = this.aux;
        Objects.requireNonNull(belritoBaseActivity);
        new Handler(Looper.getMainLooper()).post(new DialogActionRunnable(belritoBaseActivity, alertDialog, z, str, 0));
    }

    @Override
    public final void onFinished(boolean z) {
        BelritoBaseActivity belritoBaseActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        String str = this.aux;
        Objects.requireNonNull(belritoBaseActivity);
        // Looper.myLooper() returns null on a thread without a looper, and the Handler constructor
        // then throws.
        new Handler(Looper.myLooper()).post(new DialogActionRunnable(belritoBaseActivity, alertDialog, z, str, 1));
    }
}
