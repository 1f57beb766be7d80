package com.belrito.base.activity;

import android.widget.EditText;

/** Sends the customer a mail to reset the password. */
public class CommonForgotPasswordActivity extends BelritoBaseActivity {
    public EditText emailInput;
}
