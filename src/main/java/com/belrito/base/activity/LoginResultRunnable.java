/*
 * Finishes the preview login on the login screen, which it takes from the callback, once the
 * answer is in. It reads and changes views, so it is meant to be posted to the main thread.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.callbacks.AlertDialogBuilder;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

/**
 * Shows the answer of the preview app's login on its screen: a token is kept ("previewLoginToken") and the
 * scan screen opens; a failure shows the login alert.
 */
public final class LoginResultRunnable implements Runnable {
    public final CommonPreviewLoginActivity.LoginCallback callback;
    public final ShopneyMobileLoginSuccessDto result;
    public final ApiException error;

    public LoginResultRunnable(CommonPreviewLoginActivity.LoginCallback callback, ShopneyMobileLoginSuccessDto result, ApiException error) {
        this.callback = callback;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        CommonPreviewLoginActivity activity = callback.getActivity();
        // The spinner is hidden and the button enabled again in both outcomes, so a failed login
        // can be retried.
        activity.progressLayout.setVisibility(View.GONE);
        activity.loginButton.setEnabled(true);
        // An error, no answer, or an answer whose a() is null all count as failure.
        if (error != null || result == null || result.a() == null) {
            new AlertDialogBuilder(activity).showAlert(activity.getString(R.string.login_alert_message_error),
                    activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
            return;
        }
        BelritoApplication.instance.preferences.edit().putString("previewLoginToken", result.a()).apply();
        // The login screen is finished after the scan screen starts, so back does not return to
        // it.
        activity.startActivity(new Intent(activity, ScanActivity.class));
        activity.finish();
    }
}
