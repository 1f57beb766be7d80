/*
 * Calls into CommonShippingFragment with the stored value, chosen by mode: mode 0 calls
 * handleResult, mode 3 calls performUpdate, and any other unlisted mode calls performRequest.
 * Modes 1 and 2 don't call the fragment directly. Instead they give an error dialog a new task for
 * the same value in mode 4 or mode 3, which calls performRequest or performUpdate when run.
 */
package app.checkout.callbacks;

import app.callbacks.AlertDialogBuilder;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * Runnable that calls back into CommonShippingFragment, either directly or
 * from a retry dialog, depending on the mode.
 */
public final class ShippingDialogTask implements Runnable {
    public final CommonShippingFragment shippingFragment;
    public final String value;
    public final int mode;

    public ShippingDialogTask(CommonShippingFragment shippingFragment, String value, int mode) {
        this.mode = mode;
        this.shippingFragment = shippingFragment;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                CommonShippingFragment shipF = shippingFragment;
                String value = this.value;
                shipF.handleResult(value);
                break;
            }
            case 1: {
                CommonShippingFragment shipF = shippingFragment;
                String value = this.value;
                // Mode 4 has no case of its own and falls to default, which calls performRequest.
                new AlertDialogBuilder(shipF.getCurrentContext()).showErrorDialog(
                        new ShippingDialogTask(shipF, value, 4),
                        true,
                        null);
                break;
            }
            case 2: {
                CommonShippingFragment shipF = shippingFragment;
                String value = this.value;
                new AlertDialogBuilder(shipF.getCurrentContext()).showErrorDialog(
                        new ShippingDialogTask(shipF, value, 3),
                        true,
                        null);
                break;
            }
            case 3: {
                CommonShippingFragment shipF = shippingFragment;
                String value = this.value;
                shipF.performUpdate(value);
                break;
            }
            // Reached for mode 4 and for any other mode not listed.
            default: {
                CommonShippingFragment shipF = shippingFragment;
                String value = this.value;
                shipF.performRequest(value);
                break;
            }
        }
    }


}
