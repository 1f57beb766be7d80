/*
 * Closes the given dialog when clicked; the constructor keeps only the dialog, not the adapter it
 * receives.
 */
package ui.listeners;

import android.view.View;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

public class DismissListener implements View.OnClickListener {
    public final BelritoAlertDialogBuilder dialog;

    public DismissListener(ChatListAdapter adapter, BelritoAlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
