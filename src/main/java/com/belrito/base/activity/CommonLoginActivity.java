package com.belrito.base.activity;

import android.view.View;

/** The customer's login. */
public class CommonLoginActivity extends BelritoBaseActivity {
    /** Mode of the login screen, read by the callbacks that lead to it. */
    public static int loginMode;
    public View progressLayout;
    /** Opened from the basket for a web checkout: a login goes on to the web checkout. */
    public boolean webCheckout;
    /** The product a chat was started from, handed to the chat screen after the login. */
    public String productId;
    /** What the login form holds, posted with the login event. */
    public String loginData;
}
