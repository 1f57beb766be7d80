/*
 * Turns a Kotlin one-argument callback from the Shopify client into a main-thread hand-off. invoke
 * casts its argument to ShopifyResponse and posts a ProductFetchTask carrying that response, the
 * stored client, the stored callback and a variant number, then returns Unit. invoke itself never
 * inspects the response.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.BoolResultCallback;

import com.shopify.buy3.b_2.ba_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.result.ShopifyResponse;

/**
 * Shopify response callback that forwards the {@link ShopifyResponse} to a
 * {@link ProductFetchTask} on the main thread.
 *
 * <p>The mode selects the task variant: mode 0 uses variant 1, mode 1 uses variant 0,
 * any other mode uses variant 2.</p>
 */
public final class ResultDispatchFunction implements Function1 {

    public final ba_2 shopifyClient;
    public final BoolResultCallback callback;
    /**
     * Fixed at construction and read on each invoke; for example, mode 5 falls to default and
     * posts variant 2.
     */
    public final int mode;

    public ResultDispatchFunction(ba_2 shopifyClient,
                       BoolResultCallback callback,
                           int mode) {
        this.mode = mode;
        this.shopifyClient = shopifyClient;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {
        // Each branch casts the argument, so a value that is not a ShopifyResponse throws
        // ClassCastException before anything is posted.
        switch (mode) {
            case 0:
                ba_2 shopifyClient = this.shopifyClient;
                BoolResultCallback callback = this.callback;
                ShopifyResponse response2 = (ShopifyResponse) response;
                // Posting rather than running inline means invoke returns before the task runs, on
                // the main looper's thread.
                new Handler(Looper.getMainLooper()).post(new ProductFetchTask(response2, shopifyClient, callback, 1));
                break;
            case 1:
                ba_2 shopifyClient1 = this.shopifyClient;
                BoolResultCallback callback1 = this.callback;
                ShopifyResponse response1 = (ShopifyResponse) response;
                new Handler(Looper.getMainLooper()).post(new ProductFetchTask(response1, shopifyClient1, callback1, 0));
                break;
            default:
                ba_2 shopifyClient3 = this.shopifyClient;
                BoolResultCallback callback3 = this.callback;
                ShopifyResponse response3 = (ShopifyResponse) response;
                new Handler(Looper.getMainLooper()).post(new ProductFetchTask(response3, shopifyClient3, callback3, 2));
                break;
        }
        // Unit.INSTANCE satisfies Function1's Kotlin Unit return; the caller receives no result
        // data.
        return Unit.INSTANCE;
    }
}
