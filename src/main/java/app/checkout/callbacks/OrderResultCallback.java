/*
 * Returns an order request's result to the order fragment's UI thread. Each result is wrapped,
 * together with this callback, its data and the kept order item, in a TaskRunnable and posted to
 * the activity.
 */
package app.checkout.callbacks;

import androidx.annotation.Nullable;

import com.belrito.base.fragment.CommonOrderFragment;

import app.actions.TaskRunnable;
import app.bootstrap.ResultCallback;

/**
 * Result callback of the CommonOrderFragment that continues on the UI thread.
 */
public class OrderResultCallback implements ResultCallback {
    public final CommonOrderFragment fragment;
    public final com.shopify.buy3.b_2.d8_2 item;

    public OrderResultCallback(CommonOrderFragment commonOrderFragment, com.shopify.buy3.b_2.d8_2 orderConnection) {
        fragment = commonOrderFragment;
        item = orderConnection;
    }

    @Override
    public void onResult(boolean result, @Nullable Object... data) {
        // When the fragment is detached, the result is discarded.
        if(fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(new TaskRunnable(this, result, data, item));
        }
    }
}
