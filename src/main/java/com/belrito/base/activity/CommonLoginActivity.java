package com.belrito.base.activity;

import android.view.View;
import android.widget.Button;

import com.belrito.R;

import app.callbacks.AlertDialogBuilder;

public class CommonLoginActivity extends BelritoBaseActivity {
    /** How the login screen was entered, shared by the callbacks it hands out. */
    public static int loginMode;

    public Button loginButton;
    /** Shown while the login runs. */
    public View progressView;
    /** The screen that opened this one ("loyalty", "serviceManager" ...); empty when opened from the menu. */
    public String source;
    /** What to open once logged in; empty for none. */
    public String redirectTarget;
    /** The product the login was asked from. */
    public String productId;

    public void showLoginFailed() {
        new AlertDialogBuilder(this).showAlert(getString(R.string.login_alert_message_error), getString(R.string.button_title_ok), null, false);
    }
}
