/*
 * Handles three basket screen clicks by kind. Kind 0 clears and shows the discount input and
 * raises the keyboard. Kind 1 hides the keyboard and the discount layout. Any other kind acts as
 * the back button.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.util.AppUtils;

public final class BasketClickListener implements View.OnClickListener {

    // 0: show discount input, 1: hide discount layout, 2: go back
    public final int kind;

    public final CommonBasketActivity activity;

    public BasketClickListener(CommonBasketActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonBasketActivity basketActivity = this.activity;
                // Clearing first means a reopened input never shows a previously typed code.
                basketActivity.discountInput.setText("");
                basketActivity.discountInputLayout.setVisibility(View.VISIBLE);
                // Focus is requested before showKeyboard, so the discount input is the focused
                // view when the keyboard opens.
                basketActivity.discountInput.requestFocus();
                AppUtils.showKeyboard(basketActivity);
                return;
            case 1:
                CommonBasketActivity closingActivity = this.activity;
                AppUtils.hideKeyboard(closingActivity);
                // The keyboard is hidden before the layout disappears, so it doesn't stay up over
                // a screen with no input.
                closingActivity.discountLayout.setVisibility(View.GONE);
                return;
            default:
                CommonBasketActivity backActivity = this.activity;
                backActivity.onBackPressed();
                return;
        }
    }
}
