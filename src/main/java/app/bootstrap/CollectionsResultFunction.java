package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.callbacks.BoolCallback;

import com.shopify.buy3.b_2.ba_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ShopifyResponse;

/**
 * Shopify response callback for the collection queries by handle (mode 0) and by id
 * (any other mode).
 */
public final class CollectionsResultFunction implements Function1 {

    public final ba_2 shopifyClient;
    public final BoolCallback callback;
    public final ArrayList collections;
    /**
     * Apart from the operation name used in reports, the two modes differ only in which runnable
     * handles the successful result. The by-ids runnable takes the list before the callback, while
     * the by-handle runnable takes the callback first.
     */
    public final int mode; // 0 = getCollectionsByHandle, otherwise getCollectionsByIds

    public CollectionsResultFunction(ba_2 shopifyClient,
                          BoolCallback callback,
                          ArrayList collections,
                              int mode) {
        this.mode = mode;
        this.shopifyClient = shopifyClient;
        this.callback = callback;
        this.collections = collections;
    }

    /**
     * Invoked with the {@link ShopifyResponse} returned by the collection query.
     * <ol>
     *   <li>Checks the response is a {@link ShopifyResponse.ShopifySuccess}</li>
     *   <li>Checks the {@code hasErrors} flag of the response is {@code false}</li>
     *   <li>Posts the result handling to the main thread via {@link Handler}</li>
     *   <li>Otherwise, or when an exception is thrown, reports the failure and signals {@code false}</li>
     * </ol>
     */
    @Override
    public final Object invoke(Object obj) {
        // default is listed first, but Java matches mode 0 to its case label, so only non-zero
        // modes reach the by-ids branch.
        switch (mode) {
            default: // getCollectionsByIds
                ba_2 shopifyClient = this.shopifyClient;
                BoolCallback callback = this.callback;
                ArrayList collections = this.collections;
                ShopifyResponse response = (ShopifyResponse) obj;
                

            // A response counts as failed unless it is a ShopifySuccess with hasErrors false.
            // Every failed path reports and calls callback with false exactly once.
            if (response instanceof ShopifyResponse.ShopifySuccess) {
                try {
                    if (((ShopifyResponse.ShopifySuccess) response).result.hasErrors) {
                        ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getCollectionsByIds", null);
                        callback.onResult(false);
                    } else {
                        // Handling is posted to the main thread and the callback runs there later,
                        // so invoke returns before the callback has been notified of success.
                        new Handler(Looper.getMainLooper()).post(new CartItemsLoader((m9.b_2) response, collections, callback));
                    }
                } catch (Exception e) {
                    ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getCollectionsByIds", null);
                    callback.onResult(false);
                }
            } else {
                ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getCollectionsByIds", null);
                callback.onResult(false);
            }
                break;
            case 0: // getCollectionsByHandle
                ba_2 shopifyClient1 = this.shopifyClient;
                BoolCallback callback1 = this.callback;
                ArrayList collections1 = this.collections;
                ShopifyResponse response1 = (ShopifyResponse) obj;
                

            if (response1 instanceof ShopifyResponse.ShopifySuccess) {
                try {
                    if (((ShopifyResponse.ShopifySuccess) response1).result.hasErrors) {
                        ErrorReporter.reportFailedRequest(shopifyClient1, response1, "Shopify", "getCollectionsByHandle", null);
                        callback1.onResult(false);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new com.appsflyer.internal.c_2(response1, callback1, collections1));
                    }
                } catch (Exception e) {
                    ErrorReporter.reportFailedRequest(shopifyClient1, response1, "Shopify", "getCollectionsByHandle", null);
                    callback1.onResult(false);
                }
            } else {
                ErrorReporter.reportFailedRequest(shopifyClient1, response1, "Shopify", "getCollectionsByHandle", null);
                callback1.onResult(false);
            }
                break;
        }
        return Unit.INSTANCE;
    }
}
