/*
 * Result callback that captures the basket activity plus a code, flag and text. On each result it
 * hands all of them, with the success flag and result array, to a BasketMessageTask and runs that
 * on the activity's UI thread.
 */
package app.actions;

import com.belrito.base.activity.CommonBasketActivity;

import app.bootstrap.ResultCallback;

/**
 * Callback for basket request results.
 */

public final class BasketCouponCallback implements ResultCallback {
    public final CommonBasketActivity activity;
    public final String code;
    public final boolean flag;
    public final String text;

    public BasketCouponCallback(CommonBasketActivity activity, String code, boolean flag, String text) {
        this.activity = activity;
        this.code = code;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        activity.runOnUiThread(new BasketMessageTask(activity, success, code, flag, text, results));
    }
}
