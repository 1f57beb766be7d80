/*
 * Adapts one Shopify response handler to three target types. Each constructor fixes a mode and
 * stores its target, and invoke casts target according to that mode. Modes 1 and 2 share the same
 * order-reading logic and differ only in the final notification. Mode 0 reports success or failure
 * through the callback's two onResult overloads.
 */
package app.bootstrap;

import app.callbacks.CheckoutWebViewClient;
import app.callbacks.OrderStatusCallback;

import com.belrito.base.util.AnalyticsManager;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.b8_2;
import com.shopify.buy3.b_2.l1_2;
import com.shopify.buy3.b_2.s_2;

import graph.GraphResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ShopifyResponse;
import result.ShopifyResultData;

/**
 * Shopify response callbacks for three kinds of targets.
 *
 * <ul>
 *   <li>mode=0 — passes the id and title of the returned object to a {@code ResultCallback2}</li>
 *   <li>mode=1 — stores the returned order in {@link AnalyticsManager} (null when the call failed),
 *       then notifies an {@code OrderStatusCallback}</li>
 *   <li>mode=2 — stores the returned order the same way, then notifies a {@code CheckoutWebViewClient}</li>
 * </ul>
 */
public final class ShopifyResultFunction implements Function1 {

    /**
     * Set only by the constructor that runs, so mode and the runtime type of target always match.
     */
    public final int mode;
    /**
     * Held as Object so one field serves all three constructors; invoke restores the type with a
     * cast.
     */
    public final Object target;

    public ShopifyResultFunction(ResultCallback2 callback) {
        mode = 0;
        target = callback;
    }

    public ShopifyResultFunction(OrderStatusCallback callback) {
        mode = 1;
        target = callback;
    }

    public ShopifyResultFunction(CheckoutWebViewClient client) {
        mode = 2;
        target = client;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 1: // OrderStatusCallback
                OrderStatusCallback orderCallback = (OrderStatusCallback) target;
                ShopifyResponse response2 = (ShopifyResponse) obj;
            if (response2 instanceof ShopifyResponse.ShopifySuccess) {
                ShopifyResponse.ShopifySuccess shopifySuccess = (ShopifyResponse.ShopifySuccess) response2;
                ShopifyResultData resultData = shopifySuccess.result;
                // If the result has errors, or data or q() is null, setOrder is skipped, so
                // AnalyticsManager keeps the order it held before while the callback is still
                // notified.
                if (!resultData.hasErrors) {
                    GraphResponse graphResponse = resultData.data;
                    if (graphResponse != null && ((aa_2) graphResponse).q() != null) {
                        // Reads the "order" field of the q() object and casts it to b8_2.
                        AnalyticsManager.getInstance().setOrder((b8_2) ((l1_2) ((aa_2) shopifySuccess.result.data).q()).e("order"));
                    }
                }
                // Reached on every success path, so callers must read AnalyticsManager to learn
                // whether an order was stored.
                orderCallback.onOrderLoaded();
            } else {
                // Clearing before notifying means the callback sees null for a failed response
                // instead of a stale order.
                AnalyticsManager.getInstance().setOrder(null);
                orderCallback.onOrderLoaded();
            }
                break;
            case 2: // CheckoutWebViewClient
                CheckoutWebViewClient checkoutClient = (CheckoutWebViewClient) target;
                ShopifyResponse response1 = (ShopifyResponse) obj;
            if (response1 instanceof ShopifyResponse.ShopifySuccess) {
                ShopifyResponse.ShopifySuccess shopifySuccess2 = (ShopifyResponse.ShopifySuccess) response1;
                ShopifyResultData resultData2 = shopifySuccess2.result;
                if (!resultData2.hasErrors) {
                    GraphResponse graphResponse = resultData2.data;
                    if (graphResponse != null && ((aa_2) graphResponse).q() != null) {
                        AnalyticsManager.getInstance().setOrder((b8_2) ((l1_2) ((aa_2) shopifySuccess2.result.data).q()).e("order"));
                    }
                }
                // Navigation to the cart happens whether or not an order was stored.
                checkoutClient.navigateToCart();
            } else {
                AnalyticsManager.getInstance().setOrder(null);
                checkoutClient.navigateToCart();
            }
                break;
            // Mode 0 reaches this default branch.
            default: // ResultCallback2
                ResultCallback2 resultCallback2 = (ResultCallback2) target;
                ShopifyResponse response = (ShopifyResponse) obj;
            if (response instanceof ShopifyResponse.ShopifySuccess) {
                ShopifyResponse.ShopifySuccess shopifySuccess1 = (ShopifyResponse.ShopifySuccess) response;
                GraphResponse graphResponse = shopifySuccess1.result.data;
                // Unlike the order modes, hasErrors is not checked; only a null data or a null n()
                // counts as failure.
                if (graphResponse == null || ((aa_2) graphResponse).n() == null) {
                    resultCallback2.onResult(false);
                } else {
                    s_2 shopify = ((aa_2) shopifySuccess1.result.data).n();
                    // Sends the id's a field and the title field cast to String; a non-String
                    // title would throw ClassCastException.
                    resultCallback2.onResult(true, shopify.getId().a, (String) shopify.e("title"));
                }
            } else {
                resultCallback2.onResult(false);
            }
                break;
        }
        return Unit.INSTANCE;
    }
}
