/*
 * Helpers for the product screens: they show the HTML description in a WebView, read page ids from
 * product metafields, size the image pager, join ids for queries, show the instalment line from
 * the stored settings, and open products, categories, links and the add-to-basket flow. openLink
 * ties them together: it handles the WebView's link clicks as well as direct calls, and starts a
 * load behind a progress dialog that is handed to ProductUriDialogHandler. addToBasket counts its
 * attempts by passing attempt + 1 on to DialogResultCallback, and it refuses to load again once
 * the count passes 3.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.actions.DialogResultCallback;
import app.actions.ProductUriDialogHandler;
import app.bootstrap.AppInitializer;
import app.callbacks.AlertDialogBuilder;
import app.data.AppSettings;
import app.data.Banner;
import app.data.Collection3;
import app.data.FloatLongPair;
import app.data.InstalmentConfig;
import app.data.Product;
import app.data.ProductDetailConfig;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.RequestQueue;
import callbacks.DialogButtonListener;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import graphql.GlobalId;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/** What the product screens share: the description web view, metafield pages, instalments, Kiwi queries. */
public class BaseProductDetailActivity extends BelritoBaseActivity {
    /** Display mode of the product detail screen, read by the callbacks it starts. */
    public static int detailMode;
    public RequestQueue requestQueue;
    /** The product's review summary: average rating and review count (none until it loads). */
    public FloatLongPair stockHelper = new FloatLongPair();
    /** The image pager was sized once the layout was done. */
    public boolean isRefreshing;

    {
        // Both start at zero, so until real values are set a screen reads a zero rating and no
        // reviews.
        stockHelper.rating = 0f;
        stockHelper.reviewCount = 0L;
    }

    /** The size chart request's listener, told whether the chart service sent a chart. */
    public interface Callback {
    }

    /** Told whether the Kiwi service answered with a body. */
    public interface KiwiCallback extends app.callbacks.BoolCallback {
    }
    /**
     * Bound to the main looper, so runnables posted through it change views on the UI thread
     * whichever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Shows the product's description in the web view, added to the container when one is given; its shop links open in the app. */
    public void loadDescription(Product product, WebView webView, ViewGroup container) {
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading product and collection links
                // itself; every other link returns false and loads inside the WebView.
                return openLink(android.net.Uri.parse(url));
            }
        });
        // A null description loads an empty page.
        webView.loadDataWithBaseURL(null, product.description == null ? "" : product.description, "text/html", "UTF-8", null);
        // Added only when the view has no parent yet, since adding a view that already has one
        // throws; later calls just reload it.
        if (container != null && webView.getParent() == null) {
            container.addView(webView);
        }
    }

    public void addWebProductDetailView(Product product, WebView webView, LinearLayout container) {
        loadDescription(product, webView, container);
    }

    /** The page id the product's metafield (namespace, key) holds, or "" when it has none. */
    public String getMetafieldPageId(Product product, String namespace, String key) {
        // The list from g1 may be null; a null list, or no entry matching both namespace and key
        // with a non-null value, gives the empty string.
        if (product.g1() != null) {
            for (Banner metafield : product.g1()) {
                // equals is called on namespace and key, so neither may be null; the first
                // matching entry wins.
                if (namespace.equals(metafield.getNamespace()) && key.equals(metafield.getKey()) && metafield.getValue() != null) {
                    return metafield.getValue();
                }
            }
        }
        return "";
    }

    /** Keeps every product image page loaded once shown, and opens the pager on the first one. */
    public void setupImagePager(Product product, ViewPager pager) {
        int images = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // A limit of the page count minus one keeps every page alive, e.g. 5 images give 4; it
        // never goes below 1, even with no adapter.
        pager.setOffscreenPageLimit(Math.max(1, images - 1));
        pager.setCurrentItem(0);
    }

    /** The configured tab's "title", "link" or "description". */
    public String getDetailTabValue(Product product, ProductDetailConfig.Tab tab, String key) {
        // Any key other than title or link gives the description.
        switch (key) {
            case "title":
                return tab.title;
            case "link":
                return tab.link;
            default:
                return tab.description;
        }
    }

    /** The values joined with commas, collections by their numeric id. */
    public String joinForQuery(List<?> values) {
        List<String> parts = new ArrayList<>();
        if (values != null) {
            for (Object value : values) {
                String part = value instanceof Collection3 ? ((Collection3) value).getId() : String.valueOf(value);
                // A Collection3 gives the part of its id after the last slash, e.g. a/b/42 gives
                // 42, and an id without a slash is kept whole; other values go through
                // String.valueOf, so null becomes the text null.
                parts.add(value instanceof Collection3 && part != null ? part.substring(part.lastIndexOf('/') + 1) : part);
            }
        }
        // A null or empty list gives the empty string.
        return TextUtils.join(",", parts);
    }

    /** Shows the instalment provider's line for this price when the shop has one enabled. */
    public void openSplitPaymentsForProduct(LinearLayout layout, double price, String currencyCode, BelritoTextView titleTv, ImageView image) {
        // The settings come from a query on AppSettings in the default Realm; with no settings, no
        // instalment config, or one that is disabled, the line is hidden.
        AppSettings settings = (AppSettings) new RealmQuery(Realm.getDefaultInstance(), AppSettings.class).d();
        InstalmentConfig config = settings == null ? null : settings.instalmentConfig;
        if (config == null || !config.enabled) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        titleTv.setText(config.title);
    }

    /** A product or collection link loads that product or the collections (a progress dialog meanwhile), then opens it or, failing that, the link. */
    public boolean openLink(android.net.Uri uri) {
        // The last path segment is taken as the handle of the product or collection.
        String handle = uri.getLastPathSegment();
        boolean product = AppUtils.hasPathSegment(uri, "products");
        // Links with neither a products nor a collections segment are left to the caller, which
        // for the WebView means it loads them itself.
        if (!product && !AppUtils.hasPathSegment(uri, "collections")) {
            return false;
        }
        AlertDialog dialog = AppUtils.createProgressDialog(this);
        dialog.show();
        ProductUriDialogHandler handler = new ProductUriDialogHandler(this, dialog, handle, uri, 0);
        // A product link loads by its handle; a collection link runs the pages load with the same
        // handler, which holds the handle and the uri.
        if (product) {
            AppInitializer.loadProduct(handle, handler);
        } else {
            AppInitializer.loadPages(this, null, handler, new ArrayList<>());
        }
        return true;
    }

    public void openProduct(Product product) {
        // The product screen's class is looked up by key; productId is the extra that
        // showTabDescription later reads back from that screen's intent.
        startActivity(new android.content.Intent(this, AppUtils.getActivityClass("productDetail", true)).putExtra("productId", product.getId()));
    }

    public void openCategory(String categoryId) {
        startActivity(new android.content.Intent(this, CommonCategoryActivity.class).putExtra("categoryId", categoryId));
    }

    /** A link the app cannot open itself goes to the browser. */
    public void openUri(android.net.Uri uri) {
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri));
    }

    /** Loads the product afresh, then puts one of the variant in the basket and opens it; a failed load tries again, three times at most. */
    public void addToBasket(String productId, String variantId, int attempt) {
        // Once the count passes 3, an error alert is shown instead of another load, so a first
        // call with 1 allows three loads when the retries come back through here.
        if (attempt > 3) {
            new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured), getString(R.string.button_title_ok),
                    new DialogButtonListener(this, 1), false);
            return;
        }
        AlertDialog dialog = AppUtils.createProgressDialog(this);
        dialog.show();
        // The raw product id is encoded into a global id before the load.
        AppInitializer.loadProductById(new GlobalId(AppUtils.encodeProductId(productId)),
                new DialogResultCallback(this, dialog, variantId, productId, attempt + 1));
    }

    /** Opens one information tab of the product on its own page: its title over its HTML text. */
    public void showTabDescription(String tabTitle, String htmlDescription, String subtitle) {
        // The product id is copied from this screen's own launch intent, so it is only there when
        // this screen was opened with it, as openProduct does.
        startActivity(new android.content.Intent(this, DetailTabDescriptionActivity.class).putExtra("title", tabTitle)
                .putExtra("description", htmlDescription).putExtra("productId", getIntent().getStringExtra("productId")));
    }
}
