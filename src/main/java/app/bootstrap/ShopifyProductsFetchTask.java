/*
 * Handles one response in a batch of product-by-id fetches that share an AtomicInteger counter and
 * an expected count. A success without errors, or whose errors are access-denied, is mapped to
 * Products and passed to RealmStore.fetchCategoriesAsync with a ShopifyProductsCallback that
 * carries the counter on. Any other outcome is reported through ErrorReporter and counted as done
 * here. onFinished(true) fires only when this task's increment brings the counter to the expected
 * count.
 */
package app.bootstrap;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks.BoolResultCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import app.data.Product;
import app.network.ShopifyResponse;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.e9_2;
import com.shopify.buy3.b_2.y7_2;
import io.realm.n0_2;

public final class ShopifyProductsFetchTask implements Runnable {
    public final ShopifyResponse response;
    public final ba_2 client;
    public final AtomicInteger pendingCount;
    public final int expectedCount;
    public final BoolResultCallback callback;

    @Override
    public final void run() {
        final ShopifyResponse response = this.response;
        final ba_2 client = this.client;
        final AtomicInteger pendingCount = this.pendingCount;
        final int expectedCount = this.expectedCount;
        final BoolResultCallback callback = this.callback;
        if ((response instanceof ShopifyResponse.ShopifySuccess)) {
            final ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) response;
            if ((success.response.hasErrors) && (!AppInitializer
                    .isAccessDenied(response))) {
                ErrorReporter.reportFailedRequest(client, response, "Shopify", "getShopifyProductsByIds",
                        null);
                // A failed request still counts as done, so the callback fires with true even when
                // some fetches fail.
                // Increment and read are one atomic step, so exactly one task sees the equality.
                if (pendingCount.incrementAndGet() == expectedCount) {
                    callback.onFinished(true);
                }
                return;
            }
            final ArrayList arrayList = new ArrayList<>();

            // Null entries and items that toProduct rejects are skipped; each remaining item is
            // cast to e9_2 before mapping.
            for (y7_2 item : ((aa_2) success.response.data).r()) {
                if (item != null) {
                    final Product product = LineItemMapper.toProduct((e9_2) item);
                    if (product != null) {
                        arrayList.add(product);
                    }
                }
            }


            n0_2.b0();
            // This path does not increment the counter itself; it passes the counter, the expected
            // count and the callback to ShopifyProductsCallback.
            RealmStore.fetchCategoriesAsync(arrayList, new ShopifyProductsCallback(pendingCount, expectedCount, callback));
            return;
        }

        ErrorReporter.reportFailedRequest(client, response, "Shopify", "getShopifyProductsByIds", null);
        // Example: with expectedCount 3 and the counter at 2, this increment yields 3 and fires
        // onFinished(true), while a counter at 0 yields 1 and returns.
        if (pendingCount.incrementAndGet() != expectedCount) {
            return;
        }
        callback.onFinished(true);


    }

    public ShopifyProductsFetchTask(ShopifyResponse events, ba_2 client,
                                        AtomicInteger pendingCount, int count,
                                        BoolResultCallback callback) {
        this.response = events;
        this.client = client;
        this.pendingCount = pendingCount;
        this.expectedCount = count;
        this.callback = callback;
    }
}
