/*
 * Opens the checkout's web page in a WebView with JavaScript enabled and runs a script that clicks
 * the page element with id checkout_id_delivery-pickup. Page events go to PickUpWebViewClient and
 * the script's result goes to WebValueCallback.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.actions.PickUpWebViewClient;
import app.actions.WebValueCallback;
import com.belrito.BelritoApplication;
import com.belrito.R;

/** The checkout's web page with its pick-up option selected. */
public class CommonPickUpActivity extends BelritoBaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PickUpWebViewClient(this));
        // Needs a checkout on the application; a null checkout throws here.
        webView.loadUrl(BelritoApplication.instance.checkout.getWebUrl());
        webView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new WebValueCallback(this));
    }
}
