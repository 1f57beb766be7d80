/*
 * Bridges a product query's completion to the main thread. invoke posts a ProductFetchTask
 * carrying the response, the request and the callback, then returns at once without waiting for
 * it.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.BoolResultCallback;
import app.result.ShopifyResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answer of a product query, handed to ProductFetchTask on the main thread, which stores the
 * products. Kind 0: one product by handle, 1: one product by id, 2: products by ids.
 */
public final class ProductsLoaderCallback implements Function1 {
    public final com.shopify.buy3.b_2.ba_2 request;
    public final BoolResultCallback callback;
    public final int kind;

    public ProductsLoaderCallback(com.shopify.buy3.b_2.ba_2 request, BoolResultCallback callback, int kind) {
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        // ProductFetchTask reads the product field in mode 1 (by handle) and the node in mode 0.
        int mode = kind == 0 ? 1 : kind == 1 ? 0 : kind;
        // A Handler on the main looper is made for each answer, so the task runs on the main
        // thread whichever thread delivered the response.
        new Handler(Looper.getMainLooper()).post(new ProductFetchTask((ShopifyResponse) result, request, callback, mode));
        return Unit.INSTANCE;
    }
}
