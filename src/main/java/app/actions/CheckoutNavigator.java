/*
 * Runs one of two UI actions on the address screen, chosen by type. Type 0 hides the progress
 * indicator; any other type opens the checkout screen with from=address and request code 600. That
 * result therefore returns to this activity's onActivityResult under 600.
 */
package app.actions;

import android.content.Intent;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.util.AppUtils;

import java.util.Objects;

import res.Anims;

public final class CheckoutNavigator implements Runnable {
    public final int type;
    public final CommonChooseAdressActivity activity;

    public CheckoutNavigator(CommonChooseAdressActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CommonChooseAdressActivity activity1 = this.activity;
                int requestcode = CommonChooseAdressActivity.defaultRequestCode;
                activity1.hideProgress();
                break;
            default:
                CommonChooseAdressActivity activity2 = this.activity;
                int requestcode2 = CommonChooseAdressActivity.defaultRequestCode;
                Objects.requireNonNull(activity2);
                // The activity class comes from AppUtils.getActivityClass for the "checkout" key,
                // so the screen that opens can vary with app configuration.
                activity2.startActivityForResult(
                        (new Intent(activity2, AppUtils.getActivityClass("checkout", false))).putExtra("from", "address"), 600
                );
                // overridePendingTransition has to follow the start call directly to apply a
                // fade-in and a slide-out-left to this transition.
                activity2.overridePendingTransition(Anims.fade_in, Anims.slide_out_left);
        }
    }
}
