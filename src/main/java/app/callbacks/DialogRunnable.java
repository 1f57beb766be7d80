/*
 * A Runnable, run on the main thread, that closes a progress dialog and then acts on a finished
 * request. The constructor that was called fixes which branch run() takes.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.BelritoBaseActivity;

// Dismisses the dialog and, on success, launches the matching blog screen with the
// identifiers from args, then finishes the current activity if requested.
//   kind 0 = open CommonBlogActivity
//   kind 1 = open BlogArticleDetailActivity
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final AlertDialog dialog;
    public final boolean success;
    public final Context context;
    public final Object[] args;
    public final Boolean finishOnSuccess;
    @Override
    public final void run() {
        // The dialog is dismissed before anything else in both branches, so it closes on failure
        // too.
        switch (kind) {
            case 0:
                AlertDialog dialog2 = this.dialog;
                boolean success2 = this.success;
                Object[] args2 = this.args;
                Context context2 = this.context;
                Boolean finishOnSuccess2 = this.finishOnSuccess;
                dialog2.dismiss();
                if (success2) {
                    // The blog screen needs two strings, an id and a name. When args holds fewer
                    // than two entries, no screen starts, but the activity can still finish.
                    if (args2 != null && args2.length > 1) {
                        Intent intent2 = new Intent(context2, CommonBlogActivity.class);
                        intent2.putExtra("blogId", (String) args2[0]);
                        intent2.putExtra("blogName", (String) args2[1]);
                        context2.startActivity(intent2);
                    }
                    // When the context is a BelritoBaseActivity, finishOnSuccess must not be null,
                    // or unboxing it throws.
                    if ((context2 instanceof BelritoBaseActivity) && finishOnSuccess2.booleanValue()) {
                        ((BelritoBaseActivity) context2).finish();
                        break;
                    }
                }
                break;
            default:
                AlertDialog dialog = this.dialog;
                boolean success = this.success;
                Context context = this.context;
                Object[] args = this.args;
                Boolean finishOnSuccess = this.finishOnSuccess;
                dialog.dismiss();
                // This branch does not check args. On success it must be non-null, and args[0]
                // must be the article id as a String.
                if (success) {
                    Intent intent = new Intent(context, BlogArticleDetailActivity.class);
                    intent.putExtra("articleId", (String) args[0]);
                    context.startActivity(intent);
                    // Finishing only applies when the context is a BelritoBaseActivity.
                    if ((context instanceof BelritoBaseActivity) && finishOnSuccess.booleanValue()) {
                        ((BelritoBaseActivity) context).finish();
                        break;
                    }
                }
                break;
        }
    }
    /**
     * Passing (Context, Object[]) selects kind 1, which opens the article detail.
     */
    public DialogRunnable(AlertDialog dialog, boolean success, Context context, Object[] args, Boolean finishOnSuccess) {
        kind = 1;
        this.dialog = dialog;
        this.success = success;
        this.context = context;
        this.args = args;
        this.finishOnSuccess = finishOnSuccess;
    }
    /**
     * Passing (Object[], Context) selects kind 0, which opens the blog list. These two
     * constructors differ only in the order of their parameters.
     */
    public DialogRunnable(AlertDialog dialog, boolean success, Object[] args, Context context, Boolean finishOnSuccess) {
        kind = 0;
        this.dialog = dialog;
        this.success = success;
        this.args = args;
        this.context = context;
        this.finishOnSuccess = finishOnSuccess;
    }
}
