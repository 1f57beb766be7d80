/*
 * Takes a success flag and result array from a background lookup and moves the handling to the
 * main thread as a BlogNavigationTask. The modes are swapped: mode 0 posts the article-detail task
 * (BlogNavigationTask mode 1), and any other mode posts the blog-list task (mode 0). The dialog is
 * passed along so the task can dismiss it.
 */
package app.actions;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import app.bootstrap.ResultCallback2;

import com.belrito.base.activity.BelritoBaseActivity;

import java.util.Objects;

public final class DialogResultHandler implements ResultCallback2 {
    public final int mode;
    public final BelritoBaseActivity activity;
    public final AlertDialog dialog;

    public DialogResultHandler(BelritoBaseActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean z, Object[] objArr) {
        switch (this.mode) {
            case 0:
                BelritoBaseActivity belritoBaseActivity = this.activity;
                AlertDialog alertDialog = this.dialog;
                // Throws NullPointerException right away if no activity was given, before anything
                // is posted.
                Objects.requireNonNull(belritoBaseActivity);
                new Handler(Looper.getMainLooper()).post(new BlogNavigationTask(belritoBaseActivity, alertDialog, z, objArr, 1));
                return;
            default:
                belritoBaseActivity = this.activity;
                alertDialog = this.dialog;
                Objects.requireNonNull(belritoBaseActivity);
                new Handler(Looper.getMainLooper()).post(new BlogNavigationTask(belritoBaseActivity, alertDialog, z, objArr, 0));
                return;
        }
    }
}
