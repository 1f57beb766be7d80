/*
 * Loads the "url" extra in a JavaScript-enabled web view run by ShowcaseWebViewClient. The close,
 * back, forward and browser buttons go to listener objects that carry this screen and an action
 * number. refreshNavigation syncs the back and forward buttons with the web view's history.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belrito.R;

import java.util.ArrayList;

import app.actions.ShowcaseBrowserClickListener;
import app.actions.ShowcaseNavClickListener;
import app.actions.ShowcaseWebViewClient;

/**
 * A web page opened from a showcase, a chat message or a loyalty page (the "url" extra), with
 * history, browser and share buttons. Opened from a web page of the shop ("fromWebToNative"), its
 * shop links open the app's screens.
 */
public class CommonShowcaseUrlActivity extends BelritoBaseActivity {
    public WebView webView;
    public ImageView backButton, forwardButton;
    public View progressView, popupLayout;
    /**
     * interceptLinks is false when the "fromWebToNative" extra is missing.
     */
    public boolean popupShown, interceptLinks;
    /** Shop links already let through to the web view instead of a native screen. */
    public final ArrayList<String> handledUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase_url);
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.webBackButton);
        forwardButton = findViewById(R.id.webForwardButton);
        progressView = findViewById(R.id.webLoading);
        popupLayout = findViewById(R.id.popupLayout);
        interceptLinks = getIntent().getBooleanExtra("fromWebToNative", false);
        findViewById(R.id.closeButton).setOnClickListener(new ShowcaseNavClickListener(this, 0));
        backButton.setOnClickListener(new ShowcaseNavClickListener(this, 1));
        // Forward shares ShowcaseBrowserClickListener with the browser button, as action 1 against
        // the browser's 0; close and back share ShowcaseNavClickListener.
        forwardButton.setOnClickListener(new ShowcaseBrowserClickListener(this, 1));
        findViewById(R.id.webBrowserButton).setOnClickListener(new ShowcaseBrowserClickListener(this, 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ShowcaseWebViewClient(this));
        String url = getIntent().getStringExtra("url");
        // With no URL the web view stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The history changed: back and forward are usable when there is history that way. */
    public void refreshNavigation() {
        // canGoBack and canGoForward are read afresh on each call, so the buttons are only as
        // current as the last call.
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }
}
