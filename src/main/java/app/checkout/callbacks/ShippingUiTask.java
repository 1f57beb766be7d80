/*
 * Runnable that changes the shipping screen's UI on a CommonShippingFragment, with the action
 * number chosen by the caller. Action 0 marks the screen busy, and 1, 5, 6, 7 and any unlisted
 * value undo that. Action 2 shows an error dialog that can retry the submit, 3 shows the form and
 * 4 asks the user to fill the form. It touches views, so it must run on the main thread;
 * ShippingPlaceCallback reaches the default branch with 8.
 */
package app.checkout.callbacks;

import android.view.View;
import app.callbacks.AlertDialogBuilder;
import res.Strings;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

public final class ShippingUiTask implements Runnable {
    public final int action;
    public final CommonShippingFragment fragment;

    public final void run() {
        switch (this.action) {
            case 0: {
                CommonShippingFragment fragment = this.fragment;
                // Disabling continue while the progress bar shows is undone by actions 1, 5, 6, 7
                // and the default.
                fragment.continueButton.setEnabled(false);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            case 2: {
                CommonShippingFragment fragment = this.fragment;
                // The dialog gets ShippingTask action 0, which calls submit on the fragment again.
                new AlertDialogBuilder(fragment.getHostActivity()).showErrorDialog(new ShippingTask(fragment, 0), true, null);
                return;
            }
            case 3: {
                CommonShippingFragment fragment = this.fragment;
                fragment.showForm();
                return;
            }
            case 4: {
                CommonShippingFragment fragment = this.fragment;
                // The alert text is the please-fill message and the button is the OK label in
                // upper case; ShippingStepRunnable step 3 is handed the fragment.
                new AlertDialogBuilder(fragment.getHostActivity()).showAlert(fragment.getResources().getString(Strings.application_alert_message_please_fill), fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingStepRunnable(fragment, 3), false);
                return;
            }
            case 5: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            case 6: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            case 7: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * The switch has only a default, so every action stores the fragment.
     */
    public ShippingUiTask(CommonShippingFragment commonShippingFragment, int i) {
        this.action = i;
        switch (i) {
            default:
                this.fragment = commonShippingFragment;
                return;
        }
    }
}
