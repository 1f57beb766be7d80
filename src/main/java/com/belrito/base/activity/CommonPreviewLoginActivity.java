/*
 * A phone login screen: onCreate binds the phone and code fields, the button and the progress
 * overlay, and a click runs login. login builds the request from the trimmed fields, locks the
 * button and shows progress before the call, and passes a LoginCallback to ShopneyLoginCallback.
 * If sending fails with an exception, LoginResultRunnable gets that same listener, so both paths
 * report to this screen.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.bootstrap.ShopneyLoginCallback;
import app.callbacks.ApiListener;
import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.ShopneyMobileLoginDto;

/** The preview app's login by phone: the phone and the code it was sent are posted to the backend's /login/mobile. */
public class CommonPreviewLoginActivity extends BelritoBaseActivity {
    public EditText phoneInput, codeInput;
    public Button loginButton;
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_login);
        phoneInput = findViewById(R.id.phoneInput);
        codeInput = findViewById(R.id.codeInput);
        loginButton = findViewById(R.id.loginButton);
        progressLayout = findViewById(R.id.progressLayout);
        loginButton.setOnClickListener(v -> login());
    }

    /** Sends the login; ShopneyLoginCallback hands its answer back to this screen. */
    public void login() {
        String phone = phoneInput.getText().toString().trim();
        ShopneyMobileLoginDto request = new ShopneyMobileLoginDto();
        request.a(phone);
        request.b(codeInput.getText().toString().trim());
        // The button is disabled before the call so a second tap cannot send another login while
        // this one runs.
        loginButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        LoginCallback listener = new LoginCallback();
        try {
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).c(request, new ShopneyLoginCallback(request, phone, listener));
        } catch (ApiException e) {
            // A request that fails before it is sent is reported with a null result and the
            // exception, through the same listener the callback would have used.
            new LoginResultRunnable(listener, null, e).run();
        }
    }

    /** The login's listener: the screen its answer is shown on. */
    public class LoginCallback implements ApiListener {
        public CommonPreviewLoginActivity getActivity() {
            return CommonPreviewLoginActivity.this;
        }
    }
}
