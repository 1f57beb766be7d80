package com.belrito.base.activity;

import android.webkit.WebView;

/** The checkout's web page (the shop's own checkout) in a web view. */
public class CommonWebCheckoutActivity extends BelritoBaseActivity {
    public static final int REQUEST_CODE = 700;
    public WebView webView;
}
