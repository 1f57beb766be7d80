/*
 * Dismisses whatever dialog the AlertDialogBuilder holds at click time. It then posts the action
 * to the main thread's queue, so the action runs after the click has been handled rather than
 * inside it, unlike AlertDialogBuilder's own close().
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A dialog button: closes the builder's dialog, then runs the action once the dialog is gone. */
public final class DelayedDismissListener implements View.OnClickListener {
    public final AlertDialogBuilder owner;
    public final Runnable action;
    public final int mode;

    public DelayedDismissListener(AlertDialogBuilder owner, Runnable action, int mode) {
        this.owner = owner;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
        new Handler(Looper.getMainLooper()).post(action);
    }
}
