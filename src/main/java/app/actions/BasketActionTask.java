/*
 * Runnable whose mode, fixed at construction, picks one of three actions on a
 * CommonBasketActivity: reloading the basket, alerting that the gift card field is empty, or
 * resetting and then refreshing its views.
 */
package app.actions;

import androidx.core.widget.a_2;

import com.belrito.base.activity.CommonBasketActivity;

import app.callbacks.AlertDialogBuilder;
import resources.StringResources;

/**
 * Runs basket actions from the UI.
 */

public final class BasketActionTask implements Runnable {
    public final int mode;
    public final CommonBasketActivity activity;

    public BasketActionTask(CommonBasketActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.reloadBasket();
                break;
            case 1:
                // Mode 1 shows the empty gift card alert with an upper-cased OK label and passes
                // an a_2 built on the same activity as the third argument.
                new AlertDialogBuilder(activity)
                        .showAlert(activity.getString(StringResources.application_alert_message_gift_card_empty),
                                activity.getString(StringResources.button_title_ok).toUpperCase(),
                                new a_2(activity), false);
                break;
            default:
                // Any mode other than 0 or 1, for example 2, lands here; the views are reset first
                // and refreshed second.
                activity.resetViews();
                activity.refreshViews();
                break;
        }
    }
}
