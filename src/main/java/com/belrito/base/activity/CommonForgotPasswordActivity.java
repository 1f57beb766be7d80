package com.belrito.base.activity;


public class CommonForgotPasswordActivity extends BelritoBaseActivity {
}
