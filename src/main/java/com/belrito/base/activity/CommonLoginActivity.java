package com.belrito.base.activity;

import android.view.View;
import android.widget.Button;

import com.belrito.R;

import app.actions.LoginNavigationTask;
import app.callbacks.AlertDialogBuilder;
import com.belrito.BelritoApplication;

/** The customer's login. */
public class CommonLoginActivity extends BelritoBaseActivity {
    /** How the login screen was entered, shared by the callbacks it hands out. */
    public static int loginMode;
    /** The progress view under the name the login tasks read (progressView below). */
    public View progressLayout;
    /** Opened from the basket for a web checkout: a login goes on to the web checkout. */
    public boolean webCheckout;
    /** What the login form holds, posted with the login event. */
    public String loginData;

    public Button loginButton;
    /** Shown while the login runs. */
    public View progressView;
    /** The screen that opened this one ("loyalty", "serviceManager" ...); empty when opened from the menu. */
    public String source;
    /** What to open once logged in; empty for none. */
    public String redirectTarget;
    /** The product the login was asked from. */
    public String productId;

    /** The alternate to logging in: checking out as a guest, the checkout goes on as after a login. */
    public void startAlternateLogin() {
        BelritoApplication.instance.isGuest = true;
        new LoginNavigationTask(this, true, 0).run();
    }

    public void showLoginFailed() {
        new AlertDialogBuilder(this).showAlert(getString(R.string.login_alert_message_error), getString(R.string.button_title_ok), null, false);
    }
}
