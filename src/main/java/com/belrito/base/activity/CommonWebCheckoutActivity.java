/*
 * Opens the web URL of the application's current checkout in a web view with JavaScript and DOM
 * storage on. CheckoutWebViewClient is handed the progress bar and the back, forward and home
 * controls. Back, close, home and share go to listener objects that carry this screen and an
 * action number.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.actions.WebCheckoutClickListener;
import app.actions.WebCheckoutShareClickListener;
import app.callbacks.CheckoutWebViewClient;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.ShopneyProgressBar;

/** The checkout's web page (the shop's own checkout) in a web view. */
public class CommonWebCheckoutActivity extends BelritoBaseActivity {
    public static final int REQUEST_CODE = 700;
    public WebView webView;
    public ShopneyProgressBar progressBar;
    public ImageView backButton, forwardButton;

    /** Opens the current checkout's web URL; back, forward, close, home and share act on the page. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_checkout);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.backIv);
        forwardButton = findViewById(R.id.forwardIv);
        LinearLayout homeButton = findViewById(R.id.homeLy);
        webView.getSettings().setJavaScriptEnabled(true);
        // WebView leaves DOM storage off by default, so pages that use localStorage or
        // sessionStorage need this line.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CheckoutWebViewClient(this, progressBar, backButton, forwardButton, homeButton));
        backButton.setOnClickListener(new WebCheckoutClickListener(this, 0));
        // Forward is the only control wired straight to the web view.
        forwardButton.setOnClickListener(v -> webView.goForward());
        findViewById(R.id.closeIv).setOnClickListener(new WebCheckoutClickListener(this, 1));
        homeButton.setOnClickListener(new WebCheckoutShareClickListener(this, 0));
        findViewById(R.id.shareIv).setOnClickListener(new WebCheckoutShareClickListener(this, 1));
        // The URL is read once, on create, so the application's checkout has to be set before this
        // screen starts.
        webView.loadUrl(BelritoApplication.instance.checkout.getWebUrl());
    }
}
