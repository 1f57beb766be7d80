/*
 * Reacts to the value returned by the pickup script in the checkout web view. It shows the
 * shipping container. When pickup is selected, it also shows the activity's progress layout,
 * schedules a follow-up after 1000 ms and refreshes the application's checkout. It reaches the
 * fragment through the pickup callback's outer client.
 */
package app.checkout.callbacks;

import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.util.AppUtils;

/**
 * Handles the result of the pickup script run in the checkout web view
 * of the CommonShippingFragment.
 */
public class JsValueCallback implements ValueCallback {

    public final ShippingWebViewClient.PickupCallback host;

    public JsValueCallback(ShippingWebViewClient.PickupCallback shippingWebViewClientAdapter){
        this.host = shippingWebViewClientAdapter;
    }

    @Override
    public void onReceiveValue(Object o) {
        String s = (String) o;
        // The container is shown for any returned value, whether or not pickup is selected.
        host.outer.fragment.shippingContainer.setVisibility(View.VISIBLE);
        if (host.outer.fragment.pickupSelected) {
            ((CommonCheckoutActivity)host.outer.fragment.getActivity()).progressLayout.setVisibility(View.VISIBLE);
            // A Handler made with no arguments binds to the calling thread's Looper, so this needs
            // a thread that has one, such as the UI thread.
            new Handler().postDelayed(new androidx.core.widget.a_2(this), 1000);
            AppUtils.refreshCheckout(BelritoApplication.instance.checkout);
        }
    }
}
