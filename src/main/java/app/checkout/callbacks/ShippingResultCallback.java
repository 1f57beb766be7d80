/*
 * Moves a shipping request's result onto the UI thread. Each result is wrapped, with this callback
 * and its data, in a CallbackRunnable and posted to the fragment's activity; it is dropped when
 * the fragment has no activity.
 */
package app.checkout.callbacks;

import androidx.annotation.Nullable;

import com.belrito.base.fragment.CommonShippingFragment;

import app.bootstrap.ResultCallback;
import app.dispatch.CallbackRunnable;

/**
 * Result callback of the CommonShippingFragment that continues on the UI thread.
 */
public class ShippingResultCallback implements ResultCallback {
    public final CommonShippingFragment fragment;

    public ShippingResultCallback(CommonShippingFragment commonShippingFragment) {
        this.fragment = commonShippingFragment;
    }

    @Override
    public void onResult(boolean result, @Nullable Object... data) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new CallbackRunnable(this, result, data));
        }
    }

}
