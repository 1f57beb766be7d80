/*
 * Deletes a customer address in two steps. Kind 0 shows a confirmation dialog whose confirm action
 * is a new AddressTask of kind 1 for the same adapter and address. Kind 1 disables the save
 * button, shows the progress layout, and sends a customer address mutation built from the address
 * id and the activity's access token through the application's graph client. The answer goes to a
 * CheckoutResultCallback, which wraps the mutation together with a handler built from the adapter.
 */
package app.actions;

import android.view.View;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.util.AppUtils;
import app.callbacks.AlertDialogBuilder;
import ids.GlobalId;
import app.bootstrap.CustomerAddressMutation;
import resources.Strings;

public final class AddressTask implements Runnable {

    // 0: ask for confirmation, 1: delete the address
    public final int kind;

    /**
     * Adapter whose activity supplies the dialog context, the save button, the progress layout and
     * the access token.
     */
    public final CommonChooseAdressActivity.AddressAdapter adapter;

    public final com.shopify.buy3.b_2.g6_2 address;

    public AddressTask(CommonChooseAdressActivity.AddressAdapter adapter, com.shopify.buy3.b_2.g6_2 address, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.address = address;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CommonChooseAdressActivity.AddressAdapter addressAdapter = this.adapter;
                com.shopify.buy3.b_2.g6_2 selectedAddress = this.address;
                // The dialog title and button labels are upper-cased. The OK action is a kind 1
                // task, so the delete only runs after the user confirms.
                new AlertDialogBuilder(addressAdapter.activity).showConfirm(BelritoApplication.instance.getResources().getString(Strings.checkout_alert_title_address_delete).toUpperCase(), BelritoApplication.instance.getResources().getString(Strings.checkout_alert_message_address_delete), new AddressTask(addressAdapter, selectedAddress, 1), BelritoApplication.instance.getResources().getString(Strings.button_title_ok).toUpperCase(), BelritoApplication.instance.getResources().getString(Strings.button_title_cancel).toUpperCase());
                return;
            default:
                CommonChooseAdressActivity.AddressAdapter targetAdapter = this.adapter;
                com.shopify.buy3.b_2.g6_2 deletedAddress = this.address;
                // Save is disabled and progress shown before the request is sent, so the button
                // can't be pressed again while the delete is pending.
                targetAdapter.activity.saveButton.setEnabled(false);
                targetAdapter.activity.progressLayout.setVisibility(View.VISIBLE);
                // The mutation needs both the address id and the signed-in customer's access token
                // from the activity.
                GlobalId id = deletedAddress.getId();
                String accessToken = targetAdapter.activity.accessToken;
                com.facebook.login.k_2 resultHandler = new com.facebook.login.k_2(targetAdapter);
                com.shopify.buy3.b_2.w7_2 mutation = com.shopify.buy3.b_2.a(AppUtils.getQueryDirectives(), new CustomerAddressMutation(id, accessToken));
                BelritoApplication.instance.getGraphClient().b(mutation).d(new app.bootstrap.CheckoutResultCallback(mutation, resultHandler, 12));
                return;
        }
    }
}
