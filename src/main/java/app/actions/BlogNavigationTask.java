/*
 * Finishes a blog lookup on the main thread. Every branch first dismisses the waiting dialog and
 * opens a screen only if the lookup succeeded. Mode 0 opens the blog list, using blogId from
 * args[0] and blogName from args[1]. Any other mode opens the article detail, using articleId from
 * args[0], started from the activity's current activity. DialogResultHandler creates these tasks
 * with the modes swapped: its mode 0 produces this class's mode 1.
 */
package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.BelritoBaseActivity;

import java.util.Objects;

public final class BlogNavigationTask implements Runnable {
    public final int mode;
    public final BelritoBaseActivity activity;
    public final AlertDialog dialog;
    public final boolean success;
    public final Object[] args;

    public BlogNavigationTask(BelritoBaseActivity activity, AlertDialog dialog, boolean success, Object[] args, int i8) {
        this.mode = i8;
        this.activity = activity;
        this.dialog = dialog;
        this.success = success;
        this.args = args;
    }

    @Override
    public final void run() {
        Intent intent;
        switch (this.mode) {
            case 0:
                Activity activity = this.activity;
                AlertDialog alertDialog = this.dialog;
                boolean z = this.success;
                Object[] objArr = this.args;
                Objects.requireNonNull(activity);
                alertDialog.dismiss();
                // This branch needs success and at least two args. For example, {"news", "News"}
                // opens blogId news named News, while a one-element array opens nothing.
                if (z && objArr != null && objArr.length > 1) {
                    intent = new Intent(activity, CommonBlogActivity.class);
                    intent.putExtra("blogId", (String) objArr[0]);
                    intent.putExtra("blogName", (String) objArr[1]);
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                BelritoBaseActivity belritoBaseActivity = this.activity;
                AlertDialog alertDialog2 = this.dialog;
                boolean z2 = this.success;
                Object[] objArr2 = this.args;
                Objects.requireNonNull(belritoBaseActivity);
                alertDialog2.dismiss();
                // This branch checks only success, so args must hold a String at index 0 whenever
                // success is true.
                if (z2) {
                    // Both the intent's context and the startActivity call use
                    // getCurrentActivity() rather than the stored activity.
                    intent = new Intent(belritoBaseActivity.getCurrentActivity(), BlogArticleDetailActivity.class);
                    intent.putExtra("articleId", (String) objArr2[0]);
                    belritoBaseActivity.getCurrentActivity().startActivity(intent);
                    return;
                }
                return;
        }
    }
}
