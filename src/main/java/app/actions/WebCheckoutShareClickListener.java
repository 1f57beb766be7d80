/*
 * Handles two web checkout clicks. Kind 0 opens the start screen and finishes this one. Any other
 * kind shares the web view's current URL as plain text through a system chooser.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.util.AppUtils;
import app.callbacks.RealmStore;

public final class WebCheckoutShareClickListener implements View.OnClickListener {

    // 0: return to the home screen, 1: share the current page
    public final int kind;

    public final CommonWebCheckoutActivity activity;

    public WebCheckoutShareClickListener(CommonWebCheckoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonWebCheckoutActivity checkoutActivity = this.activity;
                Intent intent = new Intent(checkoutActivity, AppUtils.getActivityClass(AppUtils.getStartScreen(), true));
                // The from extra is "review" when a shipping address is stored in the default
                // realm, and "order" otherwise.
                intent.putExtra("from", RealmStore.findFirstShippingAddress(io.realm.n0_2.b0()) != null ? "review" : "order");
                checkoutActivity.startActivity(intent);
                checkoutActivity.finish();
                return;
            default:
                CommonWebCheckoutActivity shareActivity = this.activity;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The URL is read at click time, so the shared link follows any navigation inside
                // the checkout.
                shareIntent.putExtra("android.intent.extra.TEXT", shareActivity.webView.getUrl());
                shareActivity.startActivity(Intent.createChooser(shareIntent, "Sharing Options"));
                return;
        }
    }
}
