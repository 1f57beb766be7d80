/*
 * Applies the outcome of saving a shipping address, choosing a flow by type: type 0 and the
 * default handle a newly created address, and types 1 and 2 an updated one. On success it logs
 * analytics and sets the checkout activity's redirectPage. It then stores args[0] as the
 * application's selectedAddress and goes back, posts a ShippingEvent, or starts an order status
 * fetch. On failure it posts a FragmentAlertTask of the flow's own type to the UI thread, and
 * shows nothing when the fragment has no activity.
 */
package app.checkout.callbacks;

import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.g6_2;

import app.bootstrap.CheckoutRequests;
import app.data.ShippingAddress;
import app.events.ShippingEvent;
import ids.GlobalId;
import org.greenrobot.eventbus.EventBus;

public final class ShippingResultTask implements Runnable {
    public final int type;
    
    public final CommonShippingFragment fragment;
    
    public final boolean success;
    
    public final ShippingAddress customer;
    
    public final Object[] args;
    
    /**
     * Whenever success is true, every branch casts args[0] to g6_2 and calls
     * customer.getCustomerId(), so both must be present in that case.
     */
    public ShippingResultTask(CommonShippingFragment fragment, boolean success, ShippingAddress customer, Object[] args, int type) {
        this.type = type;
        this.fragment = fragment;
        this.success = success;
        this.customer = customer;
        this.args = args;
    }
    
    @Override
    public final void run() {
        
        switch (this.type) {
            case 0:
                CommonShippingFragment fragment = this.fragment;
                boolean success = this.success;
                ShippingAddress customer = this.customer;
                Object[] args = this.args;
                
                if (success) {
                    // A non-empty customer id is turned into its numeric form through GlobalId; an
                    // empty one is logged as an empty string. The same rule holds in every branch.
                    AnalyticsManager.getInstance().logAddressCreated(!TextUtils.isEmpty(customer.getCustomerId()) ? String.valueOf(AppUtils.getNumericId(new GlobalId(customer.getCustomerId()))) : "");
                    AnalyticsManager.getInstance().logAddress((g6_2) args[0]);
                    
                    // Type 0 sets redirectPage to MY_ACCOUNT. With no address selected yet, the
                    // new address becomes the selection. The checkout activity then goes back if
                    // an attached activity has goBackAfterSave set; otherwise a ShippingEvent
                    // carrying "shipping" is posted on the default EventBus. With an address
                    // already selected, it is replaced and the activity goes back.
                    fragment.checkoutActivity.redirectPage = "MY_ACCOUNT";
                    if (BelritoApplication.instance.selectedAddress == null) {
                        if (fragment.getActivity() != null && ((CommonCheckoutActivity) fragment.getActivity()).goBackAfterSave) {
                            BelritoApplication.instance.selectedAddress = (g6_2) args[0];
                            fragment.checkoutActivity.onBackPressed();
                        } else {
                            BelritoApplication.instance.selectedAddress = (g6_2) args[0];
                            EventBus.getDefault().post(new ShippingEvent("shipping"));
                        }
                    } else {
                        BelritoApplication.instance.selectedAddress = (g6_2) args[0];
                        fragment.checkoutActivity.onBackPressed();
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        // Failures reach the UI thread as FragmentAlertTask type 3. Without an
                        // attached activity, no alert is shown.
                        fragment.getActivity().runOnUiThread(new FragmentAlertTask(fragment, args, 3));
                    }
                }
                break;
                
            case 1:
                fragment = this.fragment;
                success = this.success;
                customer = this.customer;
                args = this.args;
                
                if (success) {
                    AnalyticsManager.getInstance().logAddressUpdated(!TextUtils.isEmpty(customer.getCustomerId()) ? String.valueOf(AppUtils.getNumericId(new GlobalId(customer.getCustomerId()))) : "");
                    // Type 1 sets redirectPage to MY_ACCOUNT and puts the saved address in both
                    // the fragment's shippingAddress and the global selection. The attached
                    // activity then goes back, and a failure shows alert type 4.
                    fragment.checkoutActivity.redirectPage = "MY_ACCOUNT";
                    fragment.shippingAddress = BelritoApplication.instance.selectedAddress = (g6_2) args[0];
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentAlertTask(fragment, args, 4));
                    }
                }
                break;
                
            case 2:
                fragment = this.fragment;
                success = this.success;
                customer = this.customer;
                args = this.args;
                
                if (success) {
                    AnalyticsManager.getInstance().logAddressUpdated(!TextUtils.isEmpty(customer.getCustomerId()) ? String.valueOf(AppUtils.getNumericId(new GlobalId(customer.getCustomerId()))) : "");
                    // Type 2 differs from type 1 only in clearing redirectPage and in using alert
                    // type 8 on failure.
                    fragment.checkoutActivity.redirectPage = "";
                    fragment.shippingAddress = BelritoApplication.instance.selectedAddress = (g6_2) args[0];
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentAlertTask(fragment, args, 8));
                    }
                }
                break;
                
            default:
                fragment = this.fragment;
                success = this.success;
                customer = this.customer;
                args = this.args;
                
                if (success) {
                    AnalyticsManager.getInstance().logAddressCreated(!TextUtils.isEmpty(customer.getCustomerId()) ? String.valueOf(AppUtils.getNumericId(new GlobalId(customer.getCustomerId()))) : "");
                    AnalyticsManager.getInstance().logAddress((g6_2) args[0]);
                    
                    // The default create flow clears redirectPage. A first address becomes the
                    // selection and a ShippingEvent is posted. When an address is already
                    // selected, the selection is left as it is here, and
                    // CheckoutRequests.fetchOrderStatus starts with a TaskCallback holding the
                    // fragment and args.
                    fragment.checkoutActivity.redirectPage = "";
                    if (BelritoApplication.instance.selectedAddress == null) {
                        BelritoApplication.instance.selectedAddress = (g6_2) args[0];
                        EventBus.getDefault().post(new ShippingEvent("shipping"));
                    } else {
                        CheckoutRequests.fetchOrderStatus((g6_2) args[0], new TaskCallback(fragment, args));
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        // A failed creation in this flow shows alert type 9.
                        fragment.getActivity().runOnUiThread(new FragmentAlertTask(fragment, args, 9));
                    }
                }
                break;
        }
    }
}
