package com.belrito.base.activity;

import android.webkit.WebView;

/** A showcase's web page, which can be shared. */
public class CommonShowcaseUrlActivity extends BelritoBaseActivity {
    public WebView webView;
}
