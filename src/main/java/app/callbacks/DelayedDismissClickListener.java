/*
 * Click handler that dismisses the owner's dialog. In mode 0 it then schedules a UiRunnable for
 * the owner half a second later.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import app.bootstrap.UiRunnable;

public final class DelayedDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialogBuilder owner;

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                // The dialog closes first; the UiRunnable follows after 500 ms on the current
                // thread's looper.
                owner.dialog.dismiss();
                new Handler().postDelayed(new UiRunnable(owner), 500);
                return;
            default:
                owner.dialog.dismiss();
                return;
        }
    }

    public DelayedDismissClickListener(AlertDialogBuilder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
