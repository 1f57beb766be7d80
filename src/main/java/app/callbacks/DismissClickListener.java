/*
 * Closes the holder's dialog when clicked, then runs the given action.
 */
package app.callbacks;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialogBuilder dialogHolder;
    public final Runnable action;

    public DismissClickListener(AlertDialogBuilder dialogHolder, Runnable action) {
        this.dialogHolder = dialogHolder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first, so the action runs with the dialog already gone.
        dialogHolder.dialog.dismiss();
        action.run();
    }
}
