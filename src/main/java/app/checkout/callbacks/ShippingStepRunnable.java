/*
 * Runs UI steps for the shipping fragment, chosen by step. Step 0 only hides the checkout
 * activity's progress layout. Step 1 shows an error dialog that is given a ShippingUiTask in mode
 * 3. Steps 2, 3 and 4, and any other value, enable the continue button and hide the progress
 * layout.
 */
package app.checkout.callbacks;

import android.view.View;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.callbacks.AlertDialogBuilder;

/**
 * UI actions run for the CommonShippingFragment; the step selects the action.
 */
public final class ShippingStepRunnable implements Runnable {

  /**
   * Only step 1 opens a dialog, and step 0 leaves the continue button as it is.
   */
  public final int step;

  public final CommonShippingFragment fragment;

  public ShippingStepRunnable(CommonShippingFragment commonShippingFragment, int step) {
    this.step = step;
    this.fragment = commonShippingFragment;
  }

  @Override
  public final void run() {
    switch (step) {
      case 0:
        {
          CommonShippingFragment commonShippingFragment = fragment;
          ((CommonCheckoutActivity) commonShippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
          return;
        }
      case 1:
        {
          CommonShippingFragment commonShippingFragment2 = fragment;
          // The dialog uses the fragment's getSafeContext, and showErrorDialog receives the
          // ShippingUiTask, true and null.
          new AlertDialogBuilder(commonShippingFragment2.getSafeContext())
              .showErrorDialog(new ShippingUiTask(commonShippingFragment2, 3), true, null);
          return;
        }
      case 2:
        {
          CommonShippingFragment commonShippingFragment3 = fragment;
          // Both the button and the progress layout are reset here, the same as in steps 3 and 4
          // and the default.
          commonShippingFragment3.continueButton.setEnabled(true);
          ((CommonCheckoutActivity) commonShippingFragment3.getActivity()).progressLayout.setVisibility(View.GONE);
          return;
        }
      case 3:
        {
          CommonShippingFragment commonShippingFragment4 = fragment;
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
