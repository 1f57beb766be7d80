package com.belrito.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/** The form that creates a customer account. */
public class CommonSignUpActivity extends BelritoBaseActivity {
    public Button signUpButton;
    public EditText emailInput, passwordInput;
    /** Shown while the account is being created. */
    public View progressLayout;
    /** The screen that opened this one ("loyalty", "serviceManager" ...), from the launch extras. */
    public String from;

    public View getProgressView() {
        return progressLayout;
    }

    public View getLoadingView() {
        return progressLayout;
    }
}
