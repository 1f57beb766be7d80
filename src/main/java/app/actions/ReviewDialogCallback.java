/*
 * Result callback that keeps a review list activity and an AlertDialog. On each result it posts a
 * CallbackRunnable, built with this callback, the dialog and the reset flag, to the activity's UI
 * thread.
 */
package app.actions;

import android.app.AlertDialog;

import androidx.annotation.Nullable;

import com.belrito.base.activity.CommonCreateReviewListActivity;

import app.bootstrap.ResultCallback;
import app.dispatch.CallbackRunnable;

/**
 * Callback for review dialog completion.
 */

public class ReviewDialogCallback implements ResultCallback {
    public final CommonCreateReviewListActivity activity;
    public final AlertDialog dialog;

    public ReviewDialogCallback(CommonCreateReviewListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean reset, @Nullable Object... objects) {
        activity.runOnUiThread(new CallbackRunnable(this, dialog, reset));
    }
}
