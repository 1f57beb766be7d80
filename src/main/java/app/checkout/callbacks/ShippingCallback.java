/*
 * Handles the results of the shipping screen's requests for CommonShippingFragment, one instance
 * per request kind chosen by callbackType. Type 0 takes the shop's ship-to countries, type 1 takes
 * the result of saving an address, and any other value takes shipping rates. Type 1 can start a
 * rates query whose callback is a new type 2 instance, so the address and rate steps run in
 * sequence. UI updates are posted to the activity's UI thread as ShippingStepRunnable,
 * ShippingDialogTask or FragmentAlertTask.
 */
package app.checkout.callbacks;

import android.app.Activity;

import app.bootstrap.CheckoutRequests;
import app.bootstrap.ResultCallback2;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AnalyticsManager;
import com.shopify.buy3.b_2.g6_2;
import com.shopify.buy3.b_2.k3_2;
import com.shopify.buy3.b_2.kb_2;
import com.shopify.buy3.b_2.lb_2;

import app.events.ShippingEvent;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class ShippingCallback implements ResultCallback2 {
    /**
     * Values 0 and 1 have their own branches, and every other value falls into the shipping-rate
     * branch. This class itself creates type 2.
     */
    public final int callbackType;
    public final CommonShippingFragment fragment;

    public ShippingCallback(CommonShippingFragment fragment, int i) {
        callbackType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean z, Object[] objArr) {
        switch (callbackType) {
            case 0:
                CommonShippingFragment commonShippingFragment = this.fragment;
                if (commonShippingFragment.getActivity() != null) {
                    // The step runnable is posted before z is checked, so it runs after both
                    // success and failure.
                    commonShippingFragment.getActivity().runOnUiThread(new ShippingStepRunnable(commonShippingFragment, 0));
                    if (z) {
                        lb_2 shop = (lb_2) objArr[0];
                        List<k3_2> list = (List) shop.e("shipsToCountries");
                        if (list != null && list.size() > 0) {
                            // The codes are joined with a trailing comma that substring then
                            // drops: ["US","CA"] gives "US,CA," and then "US,CA". A null or empty
                            // list stops here with nothing stored.
                            String str = "";
                            for (k3_2 countryCode : list) {
                                str = str + countryCode.toString() + ",";
                            }
                            String substring = str.substring(0, str.length() - 1);
                            BelritoApplication.instance.shipsToCountries = substring;
                            // getActivity() is checked again before each post, because it can
                            // return null at any point.
                            if (commonShippingFragment.getActivity() != null) {
                                commonShippingFragment.getActivity().runOnUiThread(new ShippingDialogTask(commonShippingFragment, substring, 0));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (commonShippingFragment.getActivity() != null) {
                        commonShippingFragment.getActivity().runOnUiThread(new FragmentAlertTask(commonShippingFragment, objArr, 0));
                        return;
                    }
                }
                return;
            case 1:
                CommonShippingFragment commonShippingFragment4 = this.fragment;
                if (z) {
                    g6_2 address = (g6_2) objArr[0];
                    AnalyticsManager manager = AnalyticsManager.getInstance();
                    manager.logAddress(address);
                    // When rates must be loaded, the address is logged but selectedAddress is not
                    // set on this path. The rates query reports to a type 2 callback, which
                    // handles it in the default branch.
                    if (commonShippingFragment4.shouldLoadShippingRates()) {
                        CheckoutRequests.buildCartQuery();
                        CheckoutRequests.queryWithTimeout(commonShippingFragment4.getSafeContext(), new ShippingCallback(commonShippingFragment4, 2));
                        return;
                    }
                    BelritoApplication.instance.selectedAddress = address;
                    if (commonShippingFragment4.getActivity() != null) {
                        commonShippingFragment4.getActivity().runOnUiThread(new ShippingStepRunnable(commonShippingFragment4, 2));
                    }
                    EventBus.getDefault().post(new ShippingEvent("shipping"));
                    return;
                }
                // Failures on this path post through parentActivity rather than getActivity().
                Activity activity = commonShippingFragment4.parentActivity;
                if (activity != null) {
                    activity.runOnUiThread(new FragmentAlertTask(commonShippingFragment4, objArr, 2));
                    return;
                }
                return;
            default:
                CommonShippingFragment commonShippingFragment2 = this.fragment;
                if (z) {
                    List<kb_2> shippingDetails = (List) objArr[0];
                    // An empty rate list and a failed request both show alert type 7. On success,
                    // only the first rate is applied.
                    if (shippingDetails.isEmpty()) {
                        if (commonShippingFragment2.getActivity() != null) {
                            commonShippingFragment2.getActivity().runOnUiThread(new FragmentAlertTask(commonShippingFragment2, objArr, 7));
                            return;
                        }
                        return;
                    }
                    commonShippingFragment2.applyShippingRate(shippingDetails.get(0));
                    return;
                }
                if (commonShippingFragment2.getActivity() != null) {
                    commonShippingFragment2.getActivity().runOnUiThread(new FragmentAlertTask(commonShippingFragment2, objArr, 7));
                    return;
                }
                return;
        }
    }
}
