/*
 * Result callback that routes a basket update result to the UI thread, keeping the showLoading
 * flag given at construction. Built from the activity (mode 0), it posts a BasketCheckoutTask2
 * tagged 0 on that activity. Built from a CheckoutCallback (mode 1), it posts a BasketCheckoutTask
 * through that callback's activity.
 */
package app.actions;

import com.belrito.base.activity.CommonBasketActivity;

import app.bootstrap.ResultCallback;

/**
 * Callback for updating basket state.
 */

public final class BasketUpdateCallback implements ResultCallback {
    /**
     * Set only by the constructors: 0 means target is a CommonBasketActivity, 1 means a
     * CheckoutCallback.
     */
    public final int mode;
    public final Object target;
    public final boolean showLoading;

    public BasketUpdateCallback(CommonBasketActivity.CheckoutCallback listener, boolean showLoading) {
        this.mode = 1;
        this.target = listener;
        this.showLoading = showLoading;
    }

    public BasketUpdateCallback(CommonBasketActivity target, boolean showLoading) {
        this.mode = 0;
        this.target = target;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        switch (mode) {
            case 0:
                CommonBasketActivity basketActivity = (CommonBasketActivity) target;
                basketActivity.runOnUiThread(new BasketCheckoutTask2(basketActivity, success, showLoading, results, 0));
                break;
            default:
                CommonBasketActivity.CheckoutCallback listener = (CommonBasketActivity.CheckoutCallback) target;
                listener.activity.runOnUiThread(new BasketCheckoutTask(listener, success, showLoading, results));
                break;
        }
    }
}
