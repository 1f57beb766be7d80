/*
 * Loads the "url" extra in a JavaScript-enabled web view whose link handling belongs to
 * PreviewWebViewClient, and gives the page an "android" bridge object.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.belrito.R;

import app.actions.PreviewWebViewClient;

/** The web preview of an app being built (the "url" extra); its product, order and discount links open in the app. */
public class CommonPreviewWebViewActivity extends BelritoBaseActivity {
    public WebView webView;
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_web);
        webView = findViewById(R.id.webView);
        progressLayout = findViewById(R.id.progressLayout);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PreviewWebViewClient(this));
        webView.addJavascriptInterface(new Object() {
            /** The page reports where it ended up once loaded: the progress goes away. */
            @android.webkit.JavascriptInterface
            public void onUrlChange(String url) {
                // WebView calls bridge methods on a background thread, so the view change is
                // posted to the UI thread.
                runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
            }
        }, "android");
        String url = getIntent().getStringExtra("url");
        // With no URL nothing loads, and the bridge never hides the overlay.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
