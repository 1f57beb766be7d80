package app.callback;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.shopify.buy3.b_2;

import app.bootstrap.ResultCallback2;

/** After a login, the answer to putting the customer on the stored checkout: the updated checkout is kept. */
public class LoginCheckoutCallback implements ResultCallback2 {
    public final CommonLoginActivity activity;

    public LoginCheckoutCallback(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... args) {
        activity.progressView.setVisibility(View.GONE);
        if (success && args != null && args.length > 0) {
            BelritoApplication.instance.setCheckout((b_2.l1_2) args[0]);
        }
    }
}
