/*
 * Runs one of five actions against a CommonReviewFragment, chosen by the mode given at
 * construction, with args[0] as an optional input. Mode 0 applies an address, then either starts a
 * checkout query or refreshes the summary. Modes 1 and 3 show the same error alert, and mode 2
 * shows a message alert tied to the fragment's activity. Any other mode re-enables the confirm
 * button and shows a warning. In every mode a null or empty args array selects that mode's
 * fallback value.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.core.widget.a_2;

import app.bootstrap.CheckoutRequests;
import app.callbacks.AlertDialogBuilder;
import app.resources.DrawableResources;
import app.resources.StringResources;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonReviewFragment;
import com.shopify.buy3.b_2.g6_2;

import java.util.Objects;

/**
 * Runnable that shows dialogs or applies an address on a CommonReviewFragment,
 * depending on the mode.
 */
public final class ReviewDialogTask implements Runnable {
    public final CommonReviewFragment reviewFragment;
    /**
     * Only args[0] is ever read. A null or empty array selects each mode's fallback, and an
     * element of the wrong type throws ClassCastException at the cast.
     */
    public final Object[] args;
    public final int mode;

    public ReviewDialogTask(CommonReviewFragment reviewFragment, Object[] args, int mode) {
        this.mode = mode;
        this.reviewFragment = reviewFragment;
        this.args = args;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                CommonReviewFragment rf = reviewFragment;
                Object[] args = this.args;
                g6_2 address = null;
                // With no argument, the address is the application instance's selectedAddress.
                // Otherwise args[0] must be a g6_2 or the cast throws.
                if (args != null && args.length > 0) {
                    address = (g6_2) args[0];
                } else {
                    address = BelritoApplication.instance.selectedAddress;
                }
                rf.updateAddress(address);
                // When requiresShipping() is true, queryWithTimeout gets a ReviewResultCallback in
                // mode 0 for its result. Otherwise the summary is redrawn at once with no request.
                if (rf.requiresShipping()) {
                    CheckoutRequests.queryWithTimeout(rf.getContext(), new ReviewResultCallback(rf, 0));
                } else {
                    rf.refreshSummary();
                }
                break;
            }
            case 1: {
                CommonReviewFragment rf = reviewFragment;
                Object[] args = this.args;
                // The title is ann_error_has_occured, and the message falls back to that same
                // string when no argument is passed. The fourth argument is null.
                new AlertDialogBuilder(rf.getCurrentContext()).showAlert(
                        rf.getString(StringResources.ann_error_has_occured),
                        args != null && args.length > 0
                                ? (String) args[0]
                                : rf.getString(StringResources.ann_error_has_occured),
                        rf.getString(StringResources.button_title_ok).toUpperCase(),
                        null,
                        false);
                break;
            }
            case 2: {
                CommonReviewFragment rf = reviewFragment;
                Object[] args = this.args;
                // Unlike modes 1 and 3, this uses getContext() and the shorter showAlert overload.
                // requireNonNull throws NullPointerException when the fragment has no activity,
                // and that happens before showAlert is called.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(rf.getContext());
                // An empty string is the message when args has no element.
                String errorStr = "";
                if (args != null && args.length > 0) {
                    errorStr = (String) args[0];
                }
                alertDialogBuilder.showAlert(
                        errorStr,
                        rf.getString(StringResources.button_title_ok).toUpperCase(),
                        new a_2(Objects.requireNonNull(rf.getActivity())),
                        false);
                break;
            }
            case 3: {
                CommonReviewFragment rf = reviewFragment;
                Object[] args = this.args;
                // Builds the same alert as mode 1, with the same fallback message.
                new AlertDialogBuilder(rf.getCurrentContext()).showAlert(
                        rf.getString(StringResources.ann_error_has_occured),
                        args != null && args.length > 0
                                ? (String) args[0]
                                : rf.getString(StringResources.ann_error_has_occured),
                        rf.getString(StringResources.button_title_ok).toUpperCase(),
                        null,
                        false);
                break;
            }
            // Reached for every mode other than 0 to 3. The confirm button is enabled and the
            // progress layout hidden before the warning alert is built.
            default: {
                CommonReviewFragment rf = reviewFragment;
                Object[] args = this.args;
                rf.confirmButton.setEnabled(true);
                rf.progressLayout.setVisibility(View.GONE);
                new AlertDialogBuilder(rf.getCurrentContext()).showIconAlert(
                        DrawableResources.warning_icon,
                        rf.getString(StringResources.alert_title_warning).toUpperCase(),
                        (args != null && args.length > 0)
                                ? (String) args[0]
                                : rf.getString(StringResources.ann_error_has_occured),
                        rf.getString(StringResources.button_title_ok).toUpperCase(), null, false);
                break;
            }
        }
    }


}
