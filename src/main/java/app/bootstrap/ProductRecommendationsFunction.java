/*
 * Handles the response of a product recommendations request in one of two modes, set by which
 * constructor was used. Mode 0 only posts a c_2 built from the response, the callback and the
 * client to the main looper. Mode 1 checks the response and reports failures through
 * ErrorReporter. It then drops items whose o() value contains the design tag string, maps the rest
 * to Product and passes them to RealmStore.fetchCategoriesAsync with a FilteringCallback. Each
 * failure in mode 1 calls onResult(false).
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import app.data.Product;
import app.network.ShopifyResponse;
import com.appsflyer.internal.c_2;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.e9_2;
import io.realm.RealmList;
import io.realm.n0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductRecommendationsFunction implements Function1 {
    /**
     * The constructors differ only in parameter order: (callback, client) sets 0 and (client,
     * callback) sets 1, and no other value is ever set.
     */
    public final int mode;
    public final ResultCallback callback;
    public final ba_2 client;

    @Override
    public final Object invoke(Object event) {
        switch (mode) {
            case 0:
                final ResultCallback callback = this.callback;
                final ba_2 client = this.client;
                final ShopifyResponse result = (ShopifyResponse) event;
                new Handler(Looper.getMainLooper()).post(new c_2(result, callback, client));
                return Unit.INSTANCE;
            default:
                final ba_2 client2 = this.client;
                final ResultCallback callback2 = this.callback;
                final ShopifyResponse response = (ShopifyResponse) event;
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    final ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) response;
                    // Errors on a successful response count as failure unless
                    // AppInitializer.isAccessDenied returns true, in which case the data is read
                    // anyway.
                    if (success.response.hasErrors && !AppInitializer.isAccessDenied(response)) {
                        ErrorReporter.reportFailedRequest(client2, response, "Shopify",
                                "getProductRecommendationsById", null);
                        callback2.onResult(false);
                    } else {

                        final List recommended = (List) ((aa_2) success.response.data)
                                .get("productRecommendations");
                        // A null or empty recommendation list reports false without reaching
                        // storage.
                        if ((recommended != null) && (recommended.size() > 0)) {
                            final ArrayList validProducts = new ArrayList<>();
                            for (final e9_2 item : (List<e9_2>) recommended) {
                                // The condition reduces to "o() is non-empty and contains the
                                // design tag", so items with a null or empty o() are kept; for
                                // example an o() of "summer" is kept.
                                if ((!TextUtils.isEmpty(item.o()))
                                        && (TextUtils.isEmpty(item.o())
                                                || (item.o().contains("zakeke-design-tag")))) {
                                    continue;
                                }
                                validProducts.add(item);
                            }

                            final RealmList products = new RealmList<>();
                            for (final e9_2 listItem : (ArrayList<e9_2>) validProducts) {
                                // Null entries and items that toProduct maps to null are dropped,
                                // so the list passed to storage can be shorter than the
                                // recommendations, or even empty.
                                if (listItem != null) {
                                    final Product product = LineItemMapper.toProduct(listItem);
                                    if (product != null) {
                                        products.add(product);
                                    }
                                }
                            }
                            n0_2.b0();
                            // The success path does not call callback2 here; it is handed to the
                            // FilteringCallback instead.
                            RealmStore.fetchCategoriesAsync(products, new FilteringCallback(callback2));
                        } else {
                            callback2.onResult(false);
                        }
                    }
                } else {
                    // A non-success response is always reported, while a success with errors is
                    // reported only when access was not denied.
                    ErrorReporter.reportFailedRequest(client2, response, "Shopify",
                            "getProductRecommendationsById", null);
                    callback2.onResult(false);
                }
                return Unit.INSTANCE;
        }
    }

    public ProductRecommendationsFunction(ResultCallback callback, ba_2 client) {
        this.mode = 0;
        this.callback = callback;
        this.client = client;
    }

    public ProductRecommendationsFunction(ba_2 client, ResultCallback callback) {
        this.mode = 1;
        this.client = client;
        this.callback = callback;
    }
}
