/*
 * Result callback that moves a request result onto the UI thread, picking the target by
 * constructor. A basket activity gets a CallbackRunnable built with itself. A SearchQueryListener
 * has a BooleanRunnable posted through its activity field.
 */
package app.actions;

import com.belrito.base.activity.CommonBasketActivity;

import app.bootstrap.ResultCallback;
import app.tasks.BooleanRunnable;
import app.dispatch.CallbackRunnable;

/**
 * Forwards request results to the UI thread.
 */

public final class BasketResultCallback implements ResultCallback {
    /**
     * Set only by the constructors: 0 when built from a CommonBasketActivity, 1 when built from a
     * SearchQueryListener. onResult casts target according to this value.
     */
    public final int mode;
    public final Object target;

    public BasketResultCallback(CommonBasketActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public BasketResultCallback(SearchQueryListener listener) {
        this.mode = 1;
        this.target = listener;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        switch (mode) {
            case 0:
                CommonBasketActivity activity = (CommonBasketActivity) target;
                activity.runOnUiThread(new CallbackRunnable(activity, success, results));
                break;
            default:
                SearchQueryListener listener = (SearchQueryListener) target;
                listener.activity.runOnUiThread(new BooleanRunnable(success, results));
                break;
        }
    }
}
