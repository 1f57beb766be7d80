/*
 * Handles one response from a batch of getCollectionsByIds requests whose handlers share one
 * AtomicInteger and one collections list. A clean success is cast to m9.b_2 and passed, with the
 * list, counter, expected count and callback, to a CountedCartItemsLoader posted on the main
 * looper. Every failure path reports the request, increments the counter, and calls the callback
 * with true once the counter equals expectedCount.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.BoolCallback;
import app.network.ShopifyResponse;
import com.shopify.buy3.b_2.ba_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsFetchHandler
implements Function1 {
    public final ba_2 client;

    /**
     * Counts finished responses upward here; the batch is complete when it reaches expectedCount.
     */
    public final AtomicInteger pendingCount;

    public final int expectedCount;

    public final BoolCallback callback;

    public final ArrayList collections;

    public CollectionsFetchHandler(ba_2 shopifyClient, AtomicInteger atomicInteger, int expectedCount, BoolCallback boolCallback, ArrayList arrayList) {
        this.client = shopifyClient;
        this.pendingCount = atomicInteger;
        this.expectedCount = expectedCount;
        this.callback = boolCallback;
        this.collections = arrayList;
    }

    @Override
    public final Object invoke(Object object) {
        ba_2 shopifyClient = this.client;
        AtomicInteger atomicInteger = this.pendingCount;
        int expectedCount = this.expectedCount;
        BoolCallback boolCallback = this.callback;
        ArrayList collections = this.collections;
        ShopifyResponse response = (ShopifyResponse)object;
        if (response instanceof ShopifyResponse.ShopifySuccess) {
            // The try also catches exceptions from reading the result or posting the task, and
            // treats them like any other failure.
            try {
                if (((ShopifyResponse.ShopifySuccess)response).result.hasErrors) {
                    ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getCollectionsByIds", null);
                    atomicInteger.getAndIncrement();
                    // Example: with expectedCount 3, the first two failures only raise the
                    // counter, and the one that makes it 3 calls onResult(true), even though that
                    // response itself failed.
                    if (atomicInteger.get() == expectedCount) {
                        boolCallback.onResult(true);
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(new CountedCartItemsLoader((m9.b_2) response, collections, atomicInteger, expectedCount, boolCallback));
                }
            }
            catch (Exception exception) {
                ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getCollectionsByIds", null);
                atomicInteger.getAndIncrement();
                if (atomicInteger.get() == expectedCount) {
                    boolCallback.onResult(true);
                }
            }
        } else {
            ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getCollectionsByIds", null);
            atomicInteger.getAndIncrement();
            if (atomicInteger.get() == expectedCount) {
                boolCallback.onResult(true);
            }
        }
        return Unit.INSTANCE;
    }
}
