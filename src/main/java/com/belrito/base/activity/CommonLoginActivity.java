package com.belrito.base.activity;

import android.widget.Button;

public class CommonLoginActivity extends BelritoBaseActivity {
    /** Disabled while a login request runs. */
    public Button loginButton;
}
