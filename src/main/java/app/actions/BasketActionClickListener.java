/*
 * Handles three basket screen buttons, chosen by kind. Kind 0 submits the typed discount code.
 * Kind 1 starts checkout or first offers payment options. Any other kind opens the order note
 * screen. Every branch works through fields and methods of the basket activity, and kind 1 also
 * reads the first stored app settings record.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment;
import com.belrito.base.util.AppUtils;
import app.callbacks.RealmStore;

import java.util.ArrayList;

public final class BasketActionClickListener implements View.OnClickListener {

    // 0: apply discount, 1: start checkout, 2: open order note
    public final int kind;

    public final CommonBasketActivity activity;

    public BasketActionClickListener(CommonBasketActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonBasketActivity basketActivity = this.activity;
                AppUtils.hideKeyboard(basketActivity);
                // A code is applied when the input is visible and non-empty, or whenever the input
                // layout is hidden. A visible but empty input falls through to a kind 1
                // BasketActionTask on the UI thread. Example: with the layout visible and the text
                // "", the test is false || false, so nothing is applied.
                if (!"".equals(String.valueOf(basketActivity.discountInput.getText())) && basketActivity.discountInputLayout.getVisibility() == View.VISIBLE || basketActivity.discountInputLayout.getVisibility() != View.VISIBLE) {
                    ArrayList codes = new ArrayList();
                    codes.add(String.valueOf(basketActivity.discountInput.getText()));
                    // The single code is put in a new list, and false is passed as the refresh
                    // flag.
                    basketActivity.applyDiscountCodes(codes, false);
                    return;
                }
                basketActivity.runOnUiThread(new BasketActionTask(basketActivity, 1));
                return;
            case 1:
                CommonBasketActivity checkoutActivity = this.activity;
                // A click while the loading layout is visible does nothing.
                if (checkoutActivity.loadingLayout.getVisibility() != View.VISIBLE) {
                    // When the first app settings record has no payment options (null or empty),
                    // checkout starts directly. Otherwise a cancelable bottom sheet lets the user
                    // pick an option. The settings are read twice from the default realm.
                    if (RealmStore.findFirstAppSettings(io.realm.n0_2.b0()).getPaymentOptions() == null || RealmStore.findFirstAppSettings(io.realm.n0_2.b0()).getPaymentOptions().size() <= 0) {
                        checkoutActivity.startCheckout(false);
                        return;
                    }
                    checkoutActivity.paymentOptionSheet = new CheckoutPaymentOptionBottomSheetFragment();
                    checkoutActivity.paymentOptionSheet.setCancelable(true);
                    checkoutActivity.paymentOptionSheet.show(checkoutActivity.getSupportFragmentManager(), "sad");
                    return;
                }
                return;
            default:
                CommonBasketActivity noteActivity = this.activity;
                Intent intent = new Intent(noteActivity, CommonOrderNoteActivity.class);
                // The transition extra uses the key "transation" exactly as spelled, and a
                // receiver must look it up with that key.
                intent.putExtra("transation", "slide_in_top");
                noteActivity.startActivity(intent);
                return;
        }
    }
}
