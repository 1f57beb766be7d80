/*
 * Ends the login screen once the request it waited on has answered. The progress view is hidden in
 * every case. Only on success does the screen report RESULT_OK to the screen that opened it and
 * close; on failure it stays open.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

import app.bootstrap.ResultCallback2;

/**
 * After a login asked for by another screen, the answer to putting the customer's email on the stored checkout
 * (the checkout itself is kept by the request's callback): the login screen goes back to that screen.
 */
public class LoginCheckoutCallback implements ResultCallback2 {
    public final CommonLoginActivity activity;

    public LoginCheckoutCallback(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... args) {
        activity.progressView.setVisibility(View.GONE);
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
