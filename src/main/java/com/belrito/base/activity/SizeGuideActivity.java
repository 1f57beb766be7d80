/*
 * Loads a product's size guide page from the "url" extra in a web view, whose client is given a
 * progress dialog and the view itself.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import java.util.ArrayList;

import app.actions.SizeGuideWebViewClient;
import app.tasks.ClickDispatcher;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.ObservableWebView;

/** The size guide of a product: the page of the "url" extra, its shop links opened in the app's screens. */
public class SizeGuideActivity extends BelritoBaseActivity {
    /** Links the app could not open itself, loaded in the page instead. */
    public final ArrayList<String> handledUrls = new ArrayList<>();
    public ObservableWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);
        // The back arrow's click goes through the shared ClickDispatcher.
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher(this));
        webView = findViewById(R.id.webView);
        AlertDialog dialog = AppUtils.createProgressDialog(this);
        // The client is set before loadUrl, so the first page load already goes through it and its
        // dialog.
        webView.setWebViewClient(new SizeGuideWebViewClient(this, dialog, webView));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
