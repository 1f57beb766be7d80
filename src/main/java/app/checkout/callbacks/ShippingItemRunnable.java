/*
 * Runs actions for one shipping rate of the shipping fragment. Step 0 shows an error dialog that
 * is given a new instance for the same rate with step 1. Step 1, or any other value, asks the
 * fragment to select that rate.
 */
package app.checkout.callbacks;

import com.belrito.base.fragment.CommonShippingFragment;

import app.callbacks.AlertDialogBuilder;

/**
 * Shipping rate actions run for the CommonShippingFragment; the step selects the action.
 */
public final class ShippingItemRunnable implements Runnable {

  public final int step;

  public final CommonShippingFragment fragment;

  /**
   * The rate is kept so that both steps, including the copy handed to the dialog, act on the same
   * one.
   */
  public final com.shopify.buy3.b_2.kb_2 item;

  public ShippingItemRunnable(CommonShippingFragment commonShippingFragment, com.shopify.buy3.b_2.kb_2 shippingRate, int step) {
    this.step = step;
    this.fragment = commonShippingFragment;
    this.item = shippingRate;
  }

  @Override
  public final void run() {
    switch (step) {
      case 0:
        {
          CommonShippingFragment commonShippingFragment = fragment;
          com.shopify.buy3.b_2.kb_2 shippingRate = item;
          // The copy built here has step 1, so running it selects this same rate.
          new AlertDialogBuilder(commonShippingFragment.getSafeContext())
              .showErrorDialog(
                  new ShippingItemRunnable(commonShippingFragment, shippingRate, 1),
                  true,
                  null);
          return;
        }
      default:
        {
          CommonShippingFragment commonShippingFragment2 = fragment;
          com.shopify.buy3.b_2.kb_2 shippingRate2 = item;
          commonShippingFragment2.selectShippingRate(shippingRate2);
          return;
        }
    }
  }
}
