/*
 * Handles two web checkout toolbar clicks. Kind 0 steps back in the web view history when possible
 * and otherwise does nothing. Any other kind acts as the screen's back button.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonWebCheckoutActivity;

public final class WebCheckoutClickListener implements View.OnClickListener {

    // 0: navigate back in the web view, 1: close the screen
    public final int kind;

    public final CommonWebCheckoutActivity activity;

    public WebCheckoutClickListener(CommonWebCheckoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonWebCheckoutActivity checkoutActivity = this.activity;
                // At the first page the click is ignored rather than leaving the screen.
                if (checkoutActivity.webView.canGoBack()) {
                    checkoutActivity.webView.goBack();
                    return;
                }
                return;
            default:
                CommonWebCheckoutActivity closingActivity = this.activity;
                closingActivity.onBackPressed();
                return;
        }
    }
}
