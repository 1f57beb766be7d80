/*
 * Runs the customer login and what follows it. onCreate reads where the screen was opened from,
 * the product, the target menu and the web-checkout flag, binds the form, and routes the login and
 * guest buttons through LoginClickListener with modes 1 and 0. login checks the e-mail and sends
 * the customerAccessTokenCreate mutation. With a token it then queries the customer. The outcome
 * lands in loginResult before LoginTask runs on the UI thread. A sign-up started from here comes
 * back through onActivityResult and logs in with the new e-mail and password.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrito.R;

import app.actions.LoginClickListener;
import app.actions.LoginNavigationTask;
import app.actions.LoginTask;
import app.bootstrap.MainThreadInvokeHandler;
import app.bootstrap.ResultCallback2;
import app.bootstrap.StorefrontQuery;
import app.callbacks.AlertDialogBuilder;
import app.task2.DispatchRunnable;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;

import org.joda.time.DateTime;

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

    public EditText emailInput, passwordInput;
    /** Checks out as a guest (shown when opened for a checkout). */
    public View alternateLoginButton;
    /** The progress view under the name LoginTask reads. */
    public View loadingView;
    /** The answer of the last login (token, customer, expiry), null when it failed. */
    public Object[] loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_login);
        source = getIntent().getStringExtra("from");
        productId = getIntent().getStringExtra("productId");
        redirectTarget = getIntent().getStringExtra("menuId");
        // loginData starts as the menu id, the same value as redirectTarget.
        loginData = redirectTarget;
        webCheckout = getIntent().getBooleanExtra("webCheckout", false);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        loginButton = findViewById(R.id.loginButton);
        alternateLoginButton = findViewById(R.id.guestButton);
        // One view under three names, so whichever name a task uses, showing or hiding it affects
        // the same progress layout.
        progressLayout = progressView = loadingView = findViewById(R.id.progressLayout);
        loginButton.setOnClickListener(new LoginClickListener(this, 1));
        alternateLoginButton.setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.forgotPasswordButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
        // Guest checkout is offered only for a web checkout or when the screen was opened from the
        // basket.
        alternateLoginButton.setVisibility(webCheckout || "basket".equals(source) ? View.VISIBLE : View.GONE);
        findViewById(R.id.signUpButton).setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonSignUpActivity.class);
            intent.putExtra("from", source);
            // Uses request code 0. onActivityResult does not check the code; it relies on the
            // email extra instead.
            startActivityForResult(intent, 0);
        });
    }

    /** A customer signed up from here comes back with the e-mail and password, and is logged in. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.hasExtra("email")) {
            emailInput.setText(data.getStringExtra("email"));
            passwordInput.setText(data.getStringExtra("pass"));
            // performClick goes through the login button's listener, as if the customer had tapped
            // it, rather than calling login directly.
            loginButton.performClick();
        }
    }

    /** The alternate to logging in: checking out as a guest, the checkout goes on as after a login. */
    public void startAlternateLogin() {
        // The guest flag is set on the application before LoginNavigationTask runs.
        BelritoApplication.instance.isGuest = true;
        new LoginNavigationTask(this, true, 0).run();
    }

    /** The login failed: its alert's OK lets the form be sent again. */
    public void showLoginFailed() {
        new AlertDialogBuilder(this).showAlert(getString(R.string.login_alert_message_error), getString(R.string.button_title_ok),
                new androidx.constraintlayout.helper.widget.DispatchRunnable(this), false);
    }

    /**
     * Logs in with the form's e-mail and password (or the given ones): the shop's access token for them, then
     * the customer it belongs to; finishLogin shows the outcome.
     */
    public void login(String email, String password) {
        // Explicit arguments win over the form. The e-mail is trimmed, but the password is taken
        // as typed, so leading or trailing spaces stay part of it.
        String mail = email != null ? email : emailInput.getText().toString().trim();
        String pass = password != null ? password : passwordInput.getText().toString();
        if (!AppUtils.isValidEmail(mail)) {
            // Re-enabled so the form can be sent again after the invalid-e-mail alert; no request
            // is made in this case.
            loginButton.setEnabled(true);
            new AlertDialogBuilder(this).showAlert(getString(R.string.application_alert_message_invalid_email),
                    getString(R.string.button_title_ok).toUpperCase(), null, false);
            return;
        }
        // LoginTask with 0 runs before the request and LoginTask with 1 runs after the answer. The
        // callback stores loginResult first, so the second task sees the value for this attempt.
        new LoginTask(this, 0).run();
        ResultCallback2 callback = (success, args) -> {
            // On failure loginResult is reset to null, so finishLogin never sees an earlier
            // attempt's answer.
            loginResult = success ? args : null;
            runOnUiThread(new LoginTask(this, 1));
        };
        b_2.w7_2 mutation = b_2.a(AppUtils.Z0(), query -> {
            query.b("customerAccessTokenCreate");
            query.a.append("(input:{email:");
            p9.g_2.a(query.a, mail);
            query.a.append(",password:");
            p9.g_2.a(query.a, pass);
            query.a.append("}){customerAccessToken{accessToken,expiresAt},customerUserErrors{code,field,message}}");
        });
        BelritoApplication.instance.getGraphClient().b(mutation).d(response -> {
            p9.a_2 payload = response instanceof m9.b_2.b_3 && ((m9.b_2.b_3) response).a.b != null
                    ? (p9.a_2) ((m9.b_2.b_3) response).a.b.get("customerAccessTokenCreate") : null;
            b_2.r3_2 token = payload == null ? null : (b_2.r3_2) payload.get("customerAccessToken");
            // A missing or empty token ends the attempt as a failure without running the customer
            // query.
            if (token == null || TextUtils.isEmpty(token.n())) {
                callback.onResult(false);
                return null;
            }
            // The customer query is built with the new token. MainThreadInvokeHandler receives
            // that token, its expiresAt and the callback to report through.
            b_2.ba_2 query = b_2.c(AppUtils.Z0(), new StorefrontQuery(token.n(), 4));
            BelritoApplication.instance.getGraphClient().c(query).e(new MainThreadInvokeHandler((graph.ShopifyResponse) response,
                    query, callback, new b_2.q3_2[1], token.n(), (DateTime) token.get("expiresAt")));
            return null;
        });
    }

    /** Shows the outcome of the login: on to where the login was asked from, or the failure alert. */
    public void finishLogin() {
        // Reads loginResult, so it must run after the callback has set it for the current attempt.
        new DispatchRunnable(this, loginResult).run();
    }
}
