/*
 * Handles a tap on one entry of the address list in one of two ways, picked by a mode fixed at
 * construction. Mode 0 opens the checkout screen with the chosen address attached and marks the
 * launch as coming from the address editor. Any other mode hands the address and adapter to an
 * AddressTask posted on the activity's UI thread. The adapter supplies the hosting activity for
 * both paths.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;

import java.util.Objects;

/**
 * Click listener for items of the address list.
 */
public final class AddressItemClickListener implements View.OnClickListener {
    /**
     * Selects the click behaviour: 0 opens checkout, and every other value posts an AddressTask.
     */
    public final int mode;
    public final CommonChooseAdressActivity.AddressAdapter adapter;
    public final com.shopify.buy3.b_2.g6_2 address;

    /**
     * Both switch branches store the same three values, so i8 only ends up in mode.
     */
    public AddressItemClickListener(CommonChooseAdressActivity.AddressAdapter addressAdapter, com.shopify.buy3.b_2.g6_2 address2, int i8) {
        switch (i8) {
            case 1:
                this.mode = i8;
                this.adapter = addressAdapter;
                this.address = address2;
                return;
            default:
                this.mode = i8;
                this.adapter = addressAdapter;
                this.address = address2;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommonChooseAdressActivity.AddressAdapter addressAdapter = this.adapter;
                com.shopify.buy3.b_2.g6_2 address2 = this.address;
                Objects.requireNonNull(addressAdapter);
                // The checkout activity class is looked up at run time by the key "checkout"
                // rather than referenced directly.
                Class<?> checkoutActivityClass = AppUtils.getActivityClass("checkout", false);
                Intent intent = new Intent(addressAdapter.activity, checkoutActivityClass).putExtra("address", address2)
                        .putExtra("from", "addressEdit");
                String from = addressAdapter.activity.from;
                // An edit event is logged and fromAccount is set only when the activity was opened
                // with from equal to "MY_ACCOUNT". A null from skips this step.
                if (from != null && from.equals("MY_ACCOUNT")) {
                    AnalyticsManager.getInstance().logEvent("address_edit", null);
                    intent.putExtra("fromAccount", true);
                }
                addressAdapter.activity.startActivity(intent);
                return;
            default:
                addressAdapter = this.adapter;
                address2 = this.address;
                // The adapter and address are passed to AddressTask with mode 0, which then runs
                // on the activity's UI thread.
                addressAdapter.activity.runOnUiThread(new AddressTask(addressAdapter, address2, 0));
                return;
        }
    }
}
