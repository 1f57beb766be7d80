/*
 * Mode 0 sets the application-wide shippingMode to 1, hides the options layout and shows the
 * details layout. It then binds the fragment's primary and secondary data into their views. Any
 * other mode passes null to the fragment's callback.
 */
package app.checkout.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * Click listener for CommonShippingFragment: switches the shown section and
 * rebinds its data, or forwards the click to the fragment's callback.
 */
public final class ShippingOptionClickListener implements View.OnClickListener {
    public final CommonShippingFragment shippingFragment;
    public final int mode;

    public ShippingOptionClickListener(CommonShippingFragment shippingFragment, int mode) {
        this.mode = mode;
        this.shippingFragment = shippingFragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                CommonShippingFragment shipF = shippingFragment;
                // shippingMode is state on the application instance, not on the fragment, so the
                // value remains after this fragment is gone.
                BelritoApplication.instance.shippingMode = 1;
                shipF.optionsLayout.setVisibility(View.GONE);
                shipF.detailsLayout.setVisibility(View.VISIBLE);
                shipF.bindPrimary(shipF.primaryData, shipF.primaryView);
                shipF.bindSecondary(shipF.secondaryData, shipF.secondaryView);
                break;
            }
            default: {
                // callback must be non-null here, or a NullPointerException is thrown.
                shippingFragment.callback.onResult(null);
                break;
            }
        }
    }


}
