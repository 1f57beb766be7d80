/*
 * Shows the shipping fragment's error and warning dialogs, choosing one of twelve variants by an
 * integer type fixed at construction. When args holds at least one element, each variant shows
 * that first element as the message; otherwise it shows the generic error string. Ten variants
 * pass a follow-up Runnable, built from the same fragment with its own type code, to the alert
 * builder together with the OK label. Callers queue it with runOnUiThread, as ShippingResultTask
 * does with types 3, 4, 8 and 9, because run works on views.
 */
package app.checkout.callbacks;

import android.view.View;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.callbacks.AlertDialogBuilder;
import resources.IconResources;
import resources.StringResources;

public final class FragmentAlertTask implements Runnable {
    public final int type;
    
    public final CommonShippingFragment fragment;
    public final Object[] args;
    
    /**
     * Every type value stores the same fragment and args. The type only selects the branch in run,
     * and any value outside 0 to 10 reaches the default branch.
     */
    public FragmentAlertTask(CommonShippingFragment fragment, Object[] args, int type) {
        this.type = type;
        switch (type) {
            default:
                this.fragment = fragment;
                this.args = args;
        }
    }
    
    @Override
    public final void run() {
        CommonShippingFragment fragment;
        Object[] args;
        // In every branch the first element of args is cast to String, so a non-String message
        // throws ClassCastException. Null or empty args fall back to ann_error_has_occured. Titles
        // and button labels are upper-cased with the default locale.
        switch (this.type) {
            // Type 0 is a plain alert without an icon, followed by ShippingActionRunnable type 1.
            case 0:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showAlert(
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingActionRunnable(fragment, 1),
                                false
                        );
                break;
            // Type 1 uses the warning-icon dialog and hands off to ShippingTask type 3. Types 2, 3
            // and 9 show the same dialog but continue with ShippingActionRunnable types 3, 4 and
            // 5, and type 5 continues with ShippingTask type 4.
            case 1:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingTask(fragment, 3),
                                false
                        );
                break;
            case 2:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingActionRunnable(fragment, 3),
                                false
                        );
                break;
            // Type 3 is what ShippingResultTask posts when a type 0 address creation fails.
            case 3:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingActionRunnable(fragment, 4),
                                false
                        );
                break;
            // Type 4 is posted when a type 1 address update fails. Like types 6 and 8, it builds
            // its dialog from getContext rather than getFragmentContext, and it continues with
            // ShippingStepRunnable type 4.
            case 4:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getContext())
                        .showAlert(
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingStepRunnable(fragment, 4),
                                false
                        );
                break;
            case 5:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingTask(fragment, 4),
                                false
                        );
                break;
            // Type 6 shows the warning-icon dialog and continues with ShippingUiTask type 7.
            case 6:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingUiTask(fragment, 7),
                                false
                        );
                break;
            // Types 7 and 10 first re-enable the submit button and hide the checkout activity's
            // loading view, leaving the form usable again, and pass a null follow-up. The cast
            // requires the host activity to be a CommonCheckoutActivity. A detached fragment
            // returns a null activity, which makes the loadingView access throw
            // NullPointerException.
            case 7:
                fragment = this.fragment;
                args = this.args;
                fragment.submitButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showAlert(
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                null,
                                false
                        );
                break;
            // Type 8 follows a failed type 2 update in ShippingResultTask and continues with
            // ShippingTask type 5.
            case 8:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getContext())
                        .showAlert(
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingTask(fragment, 5),
                                false
                        );
                break;
            // Type 9 reports a failed address creation from ShippingResultTask's default branch.
            case 9:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingActionRunnable(fragment, 5),
                                false
                        );
                break;
            case 10:
                fragment = this.fragment;
                args = this.args;
                fragment.submitButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showAlert(
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                null,
                                false
                        );
                break;
            // Any other type shows the warning-icon dialog and continues with ShippingStepRunnable
            // type 5.
            default:
                fragment = this.fragment;
                args = this.args;

                new AlertDialogBuilder(fragment.getFragmentContext())
                        .showIconAlert(
                                IconResources.warning_icon,
                                fragment.getString(StringResources.alert_title_warning).toUpperCase(),
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(StringResources.ann_error_has_occured),
                                fragment.getString(StringResources.button_title_ok).toUpperCase(),
                                new ShippingStepRunnable(fragment, 5),
                                false
                        );
                break;
        }
    }
}
