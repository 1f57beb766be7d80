/*
 * Opens the customizer URL from IntegrationConfig with the product and variant as query
 * parameters, and registers ServicesCallback as the page's "zakeke" bridge. A saved design arrives
 * through addToCart and goes, with numeric ids, to DeferredCall on the UI thread. Chosen services
 * arrive through addServices. applyAddedServices enables each service on the backend with
 * pendingRequests set to their count, and showProducts reads the products from the shop for
 * CustomizeRunnable. proceedWithProduct retries reading the design product, and handleAddFailure
 * ends a failed attempt with an alert.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belrito.R;
import com.belrito.base.util.AppUtils;

import java.util.ArrayList;

import analytics.dispatch.KindedUiDispatch;
import app.actions.CustomizeRunnable;
import app.bootstrap.AppInitializer;
import app.callbacks.BoolCallback;
import app.callbacks2.DeferredCall;
import app.dispatch2.CallbackDispatcher;
import data.IntegrationConfig;
import graphql.GlobalId;

/**
 * The Zakeke customizer of a product ("productId", "chooseVariant" extras) in a web view. Its page hands the
 * finished design (a product of its own) or the services chosen with it to the bridge; they are enabled on the
 * backend, read from the shop and put in the basket, and the basket opens.
 */
public class CustomizeProductDetailActivity extends BelritoBaseActivity {
    /** Tries of reading a just-enabled design product from the shop before giving up. */
    static final int PRODUCT_TRIES = 5;
    public static int classMarker;
    public AlertDialog progressDialog;
    public WebView webView;
    /** Sub-requests of one add still outstanding; the add is reported once it drops below 1. */
    public int pendingRequests;

    /** The page's bridge ("zakeke" in its scripts); owner is the screen it talks to. */
    public static class ServicesCallback {
        public final CustomizeProductDetailActivity owner;

        public ServicesCallback(CustomizeProductDetailActivity owner) {
            this.owner = owner;
        }

        /** The design was saved as a product of its own with this variant: enable it, then add it. */
        @JavascriptInterface
        public void addToCart(String productId, String variantId) {
            // Both ids go through AppUtils.getNumericId and are parsed as longs before the
            // UI-thread task gets them. A value that does not parse makes Long.parseLong throw
            // inside the bridge call.
            owner.runOnUiThread(new DeferredCall(this, Long.parseLong(AppUtils.getNumericId(productId)),
                    Long.parseLong(AppUtils.getNumericId(variantId))));
        }

        /** The services chosen with the design, a JSON list of {productId, variantId, quantity}. */
        @JavascriptInterface
        public void addServices(String services) {
            // The JSON text is passed on unparsed, together with this bridge, to DispatchRunnable
            // on the UI thread.
            owner.runOnUiThread(new app.task2.DispatchRunnable(this, services));
        }
    }

    public static class CustomizedOption {
        public String productId;
        public String variantId;
        public int quantity;

        public static String getVariantId(CustomizedOption option) {
            return option.variantId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_product);
        webView = findViewById(R.id.webView);
        progressDialog = AppUtils.createProgressDialog(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ServicesCallback(this), "zakeke");
        String customizer = IntegrationConfig.getValue("zakeke", "customizerUrl");
        if (!TextUtils.isEmpty(customizer)) {
            // Without a configured customizer URL nothing loads and the screen stays blank. A
            // missing extra is written into the query as the text "null".
            webView.loadUrl(customizer + "?productid=" + getIntent().getStringExtra("productId")
                    + "&variantid=" + getIntent().getStringExtra("chooseVariant"));
        }
    }

    /** The options could not be added: tells the user and keeps the screen for another try. */
    public void handleAddFailure(ArrayList options, int position) {
        // Neither argument is used; the same alert is shown whatever failed.
        new AlertDialog.Builder(this).setMessage(R.string.ann_error_has_occured)
                .setPositiveButton(R.string.button_title_ok, null).show();
    }

    /** Enables each service's product on the backend; the callback hears once all are enabled or one fails. */
    public static void applyAddedServices(CustomizeProductDetailActivity activity, ArrayList services, BoolCallback callback) {
        activity.progressDialog.show();
        // The full count is set before any request starts, so an answer that comes back early
        // never sees a count that is too low.
        activity.pendingRequests = services.size();
        // With no services there is nothing to wait for, so the callback hears success at once and
        // the loop below does nothing.
        if (services.isEmpty()) {
            callback.onResult(true);
        }
        for (Object service : services) {
            AppInitializer.enableProduct(((CustomizedOption) service).productId, new CallbackDispatcher(activity, callback));
        }
    }

    /** The enabled services are read from the shop; then each option goes to the basket with its quantity. */
    public void showProducts(ArrayList options, int position) {
        ArrayList<GlobalId> ids = new ArrayList<>();
        for (Object option : options) {
            // Each option's product id is encoded into a GlobalId in the options' order.
            // CustomizeRunnable later gets the same options and position.
            ids.add(new GlobalId(AppUtils.encodeProductId(((CustomizedOption) option).productId)));
        }
        // The loader's answer is posted to the UI thread as a CustomizeRunnable carrying the
        // success flag.
        AppInitializer.loadProductsInBatches(success -> runOnUiThread(new CustomizeRunnable(this, success, options, position)), ids);
    }

    /**
     * Reads the enabled design product from the shop, again a moment later while it is not there yet, and
     * adds its variant. The completion task gets the variant id first (its productId), the product second.
     */
    public void proceedWithProduct(long productId, long variantId, int tries) {
        // PRODUCT_TRIES is 5, so tries 0 to 4 each load and a call with tries 5 reports failure.
        // handleAddFailure gets no options and the try count.
        if (tries >= PRODUCT_TRIES) {
            handleAddFailure(null, tries);
            return;
        }
        progressDialog.show();
        // postDelayed runs the load on the UI thread. The first try starts at once and each later
        // one waits 2000 ms, so five loads wait 8000 ms in all, plus their load times.
        // KindedUiDispatch is handed tries + 1 as the next count.
        webView.postDelayed(() -> AppInitializer.loadProductById(new GlobalId(AppUtils.encodeProductId(String.valueOf(productId))),
                new KindedUiDispatch(this, variantId, productId, tries + 1)), tries == 0 ? 0 : 2000);
    }
}
