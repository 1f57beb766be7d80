/*
 * Shows the password-reset form: onCreate binds emailInput and hands the send button's clicks to a
 * ClickDispatcher that holds this activity.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.belrito.R;

import app.tasks.ClickDispatcher;

/** Sends the customer a mail to reset the password. */
public class CommonForgotPasswordActivity extends BelritoBaseActivity {
    public EditText emailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailInput = findViewById(R.id.emailEt);
        findViewById(R.id.sendBtn).setOnClickListener(new ClickDispatcher(this));
    }
}
