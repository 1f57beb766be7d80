/*
 * Passes a result for CommonShippingFragment and the ShippingAddress it concerns to the UI thread
 * as a ShippingResultTask. The task's type comes from callbackType. The callback does no work
 * itself beyond picking that type and posting the task.
 */
package app.checkout.callbacks;

import com.belrito.base.fragment.CommonShippingFragment;

import app.bootstrap.ResultCallback2;
import app.data.ShippingAddress;

public final class ShippingUiCallback implements ResultCallback2 {
    /**
     * The type given to ShippingResultTask differs from callbackType: 0 gives 0, 1 gives 1, 2
     * gives 3, and any other value gives 2.
     */
    public final int callbackType;
    public final CommonShippingFragment fragment;
    public final ShippingAddress shippingAddress;

    public ShippingUiCallback(CommonShippingFragment fragment, ShippingAddress shippingAddress, int i) {
        callbackType = i;
        this.fragment = fragment;
        this.shippingAddress = shippingAddress;
    }

    @Override
    public final void onResult(boolean z, Object[] objArr) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        switch (callbackType) {
            case 0:
                CommonShippingFragment commonShippingFragment = this.fragment;
                ShippingAddress shippingAddress = this.shippingAddress;
                // getActivity() is null-checked before the switch, so a result that arrives after the
                // fragment detaches is dropped.
                commonShippingFragment.getActivity().runOnUiThread(new ShippingResultTask(commonShippingFragment, z, shippingAddress, objArr, 0));
                return;
            case 1:
                CommonShippingFragment commonShippingFragment2 = this.fragment;
                ShippingAddress shippingAddress2 = this.shippingAddress;
                commonShippingFragment2.getActivity().runOnUiThread(new ShippingResultTask(commonShippingFragment2, z, shippingAddress2, objArr, 1));
                return;
            case 2:
                CommonShippingFragment commonShippingFragment3 = this.fragment;
                ShippingAddress shippingAddress3 = this.shippingAddress;
                // Type 2 passes 3 here, while the default branch passes 2.
                commonShippingFragment3.getActivity().runOnUiThread(new ShippingResultTask(commonShippingFragment3, z, shippingAddress3, objArr, 3));
                return;
            default:
                CommonShippingFragment commonShippingFragment4 = this.fragment;
                ShippingAddress shippingAddress4 = this.shippingAddress;
                commonShippingFragment4.getActivity().runOnUiThread(new ShippingResultTask(commonShippingFragment4, z, shippingAddress4, objArr, 2));
                return;
        }
    }
}
