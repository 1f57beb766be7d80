/*
 * A ResultCallback2 that moves a finished request's outcome onto the main thread. The args and the
 * finish flag are passed along unchanged.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.bootstrap.ResultCallback2;

// Posts a DialogRunnable to the main thread that dismisses the dialog and, on success,
// opens the matching blog screen.
//   kind 0    = open BlogArticleDetailActivity
//   otherwise = open CommonBlogActivity
public final class DialogResultCallback implements ResultCallback2 {
    public final int kind;
    public final AlertDialog dialog;
    public final Context context;
    /**
     * This flag is boxed. DialogRunnable unboxes it only when the context is a
     * BelritoBaseActivity.
     */
    public final Boolean finishOnSuccess;
    @Override
    public final void onResult(boolean success, Object[] args) {
        switch (kind) {
            case 0:
                AlertDialog dialog = this.dialog;
                Context context = this.context;
                Boolean finishOnSuccess = this.finishOnSuccess;
                // The order of arguments selects the DialogRunnable constructor. Passing (context,
                // args) builds a kind 1 runnable and (args, context) builds kind 0, which gives
                // the mapping described above.
                new Handler(Looper.getMainLooper()).post(new DialogRunnable(dialog, success, context, args, finishOnSuccess));
                break;
            default:
                AlertDialog dialog2 = this.dialog;
                Context context2 = this.context;
                Boolean finishOnSuccess2 = this.finishOnSuccess;
                new Handler(Looper.getMainLooper()).post(new DialogRunnable(dialog2, success, args, context2, finishOnSuccess2));
                break;
        }
    }
    public DialogResultCallback(AlertDialog dialog, Context context, Boolean finishOnSuccess, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
        this.finishOnSuccess = finishOnSuccess;
    }
}
