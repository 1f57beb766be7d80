/*
 * Runnable covering four basket UI steps selected by mode. Mode 0 updates the basket, passing
 * false. Mode 1 alerts that the discount field is empty. Mode 2 re-enables the discount button and
 * input. Any other value hides the message view.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

import app.callbacks.AlertDialogBuilder;
import resources.StringResources;

/**
 * Runs basket UI tasks.
 */

public final class BasketTask implements Runnable {
    public final int mode;
    public final CommonBasketActivity activity;

    public BasketTask(CommonBasketActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.activity = activity;
                break;
            case 2:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.updateBasket(false);
                break;
            case 1:
                // Mode 1 hands the alert a new mode 2 task for the same activity, which is the
                // runnable that re-enables the discount controls.
                new AlertDialogBuilder(activity)
                        .showAlert(activity.getString(StringResources.application_alert_message_discount_empty),
                                activity.getString(StringResources.button_title_ok).toUpperCase(),
                                new BasketTask(activity, 2), false);
                break;
            case 2:
                // The apply button and the discount input are switched back on together, so
                // neither stays disabled while the other is usable.
                activity.applyDiscountButton.setEnabled(true);
                activity.discountInput.setEnabled(true);
                break;
            default:
                // Any mode other than 0, 1 or 2, such as 3, only hides the message view.
                activity.messageView.setVisibility(View.GONE);
                break;
        }
    }
}
