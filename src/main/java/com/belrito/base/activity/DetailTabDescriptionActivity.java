/*
 * Loads the product named by the "productId" extra and hands the title, description and position
 * extras to DetailTabCallback, which receives the load result. Links tapped in the description go
 * through openLink. Product links load the product by handle and collection links load the pages,
 * both with DetailTabListener and the loading view shown; any other link is left to the web view.
 * openProduct starts whichever product detail screen AppUtils.getActivityClass picks.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;

import analytics.dispatch.DetailTabCallback;
import app.actions.DetailTabListener;
import app.bootstrap.AppInitializer;
import app.data.Product;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import graphql.GlobalId;

/**
 * One information tab of a product on its own page: the "title" and HTML "description" extras, shown
 * once the product ("productId") is loaded afresh; its product and collection links open in the app.
 */
public class DetailTabDescriptionActivity extends BelritoBaseActivity {
    public View loadingView;
    public TextView titleTv;
    public WebView webView;

    public View getLoadingView() {
        return loadingView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tab_description);
        loadingView = findViewById(R.id.progressBar);
        titleTv = findViewById(R.id.titleTv);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the web view's own load; false lets it navigate as usual.
                return openLink(Uri.parse(url));
            }
        });
        Intent intent = getIntent();
        // The "productId" extra is wrapped as it is, with no encoding step, so it has to be in the
        // form GlobalId takes already.
        AppInitializer.loadProductById(new GlobalId(intent.getStringExtra("productId")), new DetailTabCallback(this,
                intent.getStringExtra("title"), intent.getStringExtra("description"), intent.getIntExtra("position", 0)));
    }

    /** A product or collection link of the page loads that product or the collections, then opens it. */
    public boolean openLink(Uri uri) {
        // The handle is the last path segment, so "/products/red-shirt" gives "red-shirt". A
        // products path is checked before a collections path.
        String handle = uri.getLastPathSegment();
        if (AppUtils.hasPathSegment(uri, "products")) {
            loadingView.setVisibility(View.VISIBLE);
            AppInitializer.loadProduct(handle, new DetailTabListener(this, handle, 1));
            return true;
        } else if (AppUtils.hasPathSegment(uri, "collections")) {
            loadingView.setVisibility(View.VISIBLE);
            // For a collection, the handle goes to DetailTabListener; loadPages itself gets a null
            // argument and an empty list.
            AppInitializer.loadPages(this, null, new DetailTabListener(this, handle, 0), new ArrayList<>());
            return true;
        }
        return false;
    }

    public void openProduct(Product product) {
        Intent intent = new Intent(this, AppUtils.getActivityClass("productDetail", true));
        // Only the product's id is passed to the detail screen.
        intent.putExtra("productId", product.getId());
        startActivity(intent);
    }
}
