package com.belrito.base.activity;


public class CommonLoginActivity extends BelritoBaseActivity {
    /** Mode of the login screen, read by the callbacks that lead to it. */
    public static int loginMode;
}
