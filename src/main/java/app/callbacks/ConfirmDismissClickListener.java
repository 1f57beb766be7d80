/*
 * Click handler that dismisses its owner's dialog. Mode 0 and every other value take the same
 * dismiss path.
 */
package app.callbacks;

import android.view.View;

public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialogBuilder owner;

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                owner.dialog.dismiss();
                return;
            default:
                owner.dialog.dismiss();
                return;
        }
    }

    public ConfirmDismissClickListener(AlertDialogBuilder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
