/*
 * Runs UI actions for the shipping fragment, chosen by step. Step 0 shows an error dialog that is
 * given a ShippingTask in mode 1. Step 2 shows a warning alert about the address last name, with
 * an OK button tied to a ShippingUiTask in mode 6. Steps 1, 3 and 4, and any other value, all
 * enable the continue button and hide the checkout activity's progress layout.
 */
package app.checkout.callbacks;

import android.view.View;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.callbacks.AlertDialogBuilder;
import app.res.DrawableResources;
import app.res.StringResources;

/**
 * UI actions run for the CommonShippingFragment; the step selects the action.
 */
public final class ShippingActionRunnable implements Runnable {

  /**
   * Only 0 and 2 open dialogs; every other value resets the continue button and the progress
   * layout.
   */
  public final int step;

  public final CommonShippingFragment fragment;

  public ShippingActionRunnable(CommonShippingFragment commonShippingFragment, int step) {
    this.step = step;
    this.fragment = commonShippingFragment;
  }

  @Override
  public final void run() {
    switch (step) {
      case 0:
        {
          CommonShippingFragment commonShippingFragment = fragment;
          // showErrorDialog receives the ShippingTask along with true and null; nothing else
          // happens in this step.
          new AlertDialogBuilder(commonShippingFragment.getSafeContext())
              .showErrorDialog(new ShippingTask(commonShippingFragment, 1), true, null);
          return;
        }
      case 1:
        {
          CommonShippingFragment commonShippingFragment2 = fragment;
          commonShippingFragment2.continueButton.setEnabled(true);
          ((CommonCheckoutActivity) commonShippingFragment2.getActivity()).progressLayout.setVisibility(View.GONE);
          return;
        }
      case 2:
        {
          CommonShippingFragment commonShippingFragment3 = fragment;
          // The title and button text are taken from string resources and uppercased before being
          // passed in, and the final false is passed through to showIconAlert.
          new AlertDialogBuilder(commonShippingFragment3.getSafeContext())
              .showIconAlert(
                  DrawableResources.warning_icon,
                  commonShippingFragment3
                      .getString(StringResources.alert_title_warning)
                      .toUpperCase(),
                  commonShippingFragment3
                      .getString(
                          StringResources.checkout_alert_message_adress_last_name_error),
                  commonShippingFragment3
                      .getString(StringResources.button_title_ok)
                      .toUpperCase(),
                  new ShippingUiTask(commonShippingFragment3, 6),
                  false);
          return;
        }
      case 3:
        {
          CommonShippingFragment commonShippingFragment4 = fragment;
          // This is the same reset as step 1, and steps 4 and default repeat it as well.
          commonShippingFragment4.continueButton.setEnabled(true);
          ((CommonCheckoutActivity) commonShippingFragment4.getActivity()).progressLayout.setVisibility(View.GONE);
          return;
        }
      case 4:
        {
          CommonShippingFragment commonShippingFragment5 = fragment;
          commonShippingFragment5.continueButton.setEnabled(true);
          ((CommonCheckoutActivity) commonShippingFragment5.getActivity()).progressLayout.setVisibility(View.GONE);
          return;
        }
      default:
        {
          CommonShippingFragment commonShippingFragment6 = fragment;
          commonShippingFragment6.continueButton.setEnabled(true);
          ((CommonCheckoutActivity) commonShippingFragment6.getActivity()).progressLayout.setVisibility(View.GONE);
          return;
        }
    }
  }
}
