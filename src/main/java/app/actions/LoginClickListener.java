/*
 * Click listener for two login screen buttons, chosen by mode. Mode 0 disables the alternate login
 * button and starts alternate login. Any other mode hides the keyboard and disables the login
 * button. It then calls login with two nulls when both email and password have text, or else
 * re-enables the button and shows an alert naming what is missing.
 */
package app.actions;

import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.util.AppUtils;

import app.callbacks.AlertDialogBuilder;
import resources.StringResources;

/**
 * Click listeners for login screen.
 */

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonLoginActivity activity;

    public LoginClickListener(CommonLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The button is disabled before alternate login starts, so further taps on it do
                // nothing in the meantime.
                activity.alternateLoginButton.setEnabled(false);
                activity.startAlternateLogin();
                break;
            default:
                AppUtils.hideKeyboard(activity);
                // The login button stays disabled only when the login call goes ahead; every
                // validation failure below turns it back on.
                activity.loginButton.setEnabled(false);
                if (!TextUtils.isEmpty(activity.emailInput.getText()) && !TextUtils.isEmpty(activity.passwordInput.getText())) {
                    activity.login(null, null);
                } else {
                    activity.loginButton.setEnabled(true);
                    // Checked in order: both fields empty gives the please-fill message, then an
                    // empty email gives the email message, and otherwise the password is the empty
                    // one. For example, a typed email with a blank password fails both tests and
                    // shows the password message.
                    if (TextUtils.isEmpty(activity.emailInput.getText()) && TextUtils.isEmpty(activity.passwordInput.getText())) {
                        new AlertDialogBuilder(activity)
                                .showAlert(activity.getString(StringResources.application_alert_message_please_fill),
                                        activity.getString(StringResources.button_title_ok).toUpperCase(), null, false);
                    } else if (TextUtils.isEmpty(activity.emailInput.getText())) {
                        new AlertDialogBuilder(activity)
                                .showAlert(activity.getString(StringResources.login_alert_message_email_cannot_empty),
                                        activity.getString(StringResources.button_title_ok).toUpperCase(), null, false);
                    } else {
                        new AlertDialogBuilder(activity)
                                .showAlert(activity.getString(StringResources.login_alert_message_password_cannot_empty),
                                        activity.getString(StringResources.button_title_ok).toUpperCase(), null, false);
                    }
                }
                break;
        }
    }
}
