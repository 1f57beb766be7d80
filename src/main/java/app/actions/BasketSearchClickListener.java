/*
 * Drives the discount-code entry on the basket screen. Mode 0 shows the discount field, clears it,
 * focuses it and raises the keyboard. Any other mode submits the code: it hides the keyboard and
 * disables the checkout and discount buttons. It then applies the typed code if the field is
 * visible and non-empty, and otherwise posts a BasketTask with mode 1.
 */
package app.actions;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.util.AppUtils;

public final class BasketSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonBasketActivity activity;

    public BasketSearchClickListener(CommonBasketActivity commonBasketActivity, int i8) {
        switch (i8) {
            case 1:
                this.mode = i8;
                this.activity = commonBasketActivity;
                return;
            default:
                this.mode = i8;
                this.activity = commonBasketActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommonBasketActivity commonBasketActivity = this.activity;
                commonBasketActivity.discountLayout.setVisibility(View.VISIBLE);
                commonBasketActivity.discountEditText.setText("");
                commonBasketActivity.discountEditText.requestFocus();
                AppUtils.showKeyboard(commonBasketActivity);
                return;
            default:
                commonBasketActivity = this.activity;
                AppUtils.hideKeyboard(commonBasketActivity);
                // Both buttons are disabled before either branch runs, and nothing in this method
                // enables them again.
                commonBasketActivity.checkoutButton.setEnabled(false);
                commonBasketActivity.discountButton.setEnabled(false);
                // For example, the text "SAVE10" with the layout visible stores and applies SAVE10
                // and then hides the layout. An empty field or a hidden layout goes to the else
                // branch instead.
                if (!String.valueOf(commonBasketActivity.discountEditText.getText()).isEmpty() && commonBasketActivity.discountLayout.getVisibility() == View.VISIBLE) {
                    String valueOf = String.valueOf(commonBasketActivity.discountEditText.getText());
                    // The code is stored on the application instance before it is applied, and
                    // false is passed as the second argument of applyDiscountCode.
                    BelritoApplication.instance.setDiscountCode(valueOf);
                    commonBasketActivity.applyDiscountCode(valueOf, false);
                    commonBasketActivity.discountLayout.setVisibility(View.GONE);
                    return;
                } else {
                    commonBasketActivity.runOnUiThread(new BasketTask(commonBasketActivity, 1));
                    return;
                }
        }
    }
}
