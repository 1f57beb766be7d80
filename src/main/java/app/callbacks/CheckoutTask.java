/*
 * Runs one of two checkout follow-ups, chosen by mode. Mode 0 only clears the owner's
 * alipayReturned flag. Any other mode opens the start-screen activity with a "from" extra and
 * finishes the checkout activity.
 */
package app.callbacks;

import android.content.Intent;

import com.belrito.base.util.AppUtils;

import io.realm.n0_2;

import java.util.Objects;

public final class CheckoutTask implements Runnable {
    public final int mode;
    public final CheckoutWebViewClient owner;

    public CheckoutTask(CheckoutWebViewClient checkoutActivity, int mode) {
        this.mode = mode;
        this.owner = checkoutActivity;
    }

    
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.alipayReturned = false;
                return;
            default:
                CheckoutWebViewClient checkoutActivity = this.owner;
                Objects.requireNonNull(checkoutActivity);
                // The "from" extra is "review" when a shipping address is stored and "order"
                // otherwise.
                Class activityClass = AppUtils.getActivityClass(AppUtils.getStartScreen(), true);
                Intent intent = new Intent(checkoutActivity.activity, activityClass);
                intent.putExtra("from", RealmStore.findFirstShippingAddress(n0_2.b0()) != null ? "review" : "order");
                checkoutActivity.activity.startActivity(intent);
                // The activity is finished after the new one starts, so the checkout screen leaves
                // the back stack.
                checkoutActivity.activity.finish();
                return;
        }
    }
}
