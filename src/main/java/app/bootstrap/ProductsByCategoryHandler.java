/*
 * Handles the response of a single category's product query. A success is used when its result has
 * no errors or when AppInitializer.isAccessDenied accepts it. Its data, cast to aa_2, yields a
 * u2_2 through q(). When that value and its n() are non-null, a CustomerLoginTask with the x0_2,
 * collection, activity, category id, listener, sort option and products list runs on the UI
 * thread. A missing collection runs a UiRunnable with the listener instead.
 */
package app.bootstrap;

import android.app.Activity;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;
import app.graphql.GraphResponse;
import app.network.ShopifyResponse;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.u2_2;
import io.realm.x0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads one category's products; transport failures are reported and the listener is told that
 * nothing was loaded.
 */
public final class ProductsByCategoryHandler
implements Function1 {
    public final ba_2 client;

    public final ProductsLoadListener listener;

    public final Activity activity;

    public final x0_2 realmList;

    public final String categoryId;

    public final ProductSortOption sortOption;

    /**
     * Not read here; handed unchanged to CustomerLoginTask.
     */
    public final ArrayList products;

    public ProductsByCategoryHandler(ba_2 shopifyClient, ProductsLoadListener productsLoadListener, Activity activity, x0_2 realmList, String categoryId, ProductSortOption productSortOption, ArrayList arrayList) {
        this.client = shopifyClient;
        this.listener = productsLoadListener;
        this.activity = activity;
        this.realmList = realmList;
        this.categoryId = categoryId;
        this.sortOption = productSortOption;
        this.products = arrayList;
    }

    @Override
    public final Object invoke(Object object) {
        ba_2 shopifyClient = this.client;
        ProductsLoadListener productsLoadListener = this.listener;
        Activity activity = this.activity;
        x0_2 realmList = this.realmList;
        String categoryId = this.categoryId;
        ProductSortOption productSortOption = this.sortOption;
        ArrayList arrayList = this.products;
        ShopifyResponse response = (ShopifyResponse)object;
        if (response instanceof ShopifyResponse.ShopifySuccess) {
            ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)response;
            // Errors count as failure only when isAccessDenied returns false; an accepted
            // access-denied response still has its data read.
            if (!success.result.hasErrors || AppInitializer.isAccessDenied(response)) {
                GraphResponse data = success.result.data;
                // Null data is handled like an error even on an accepted response: report it,
                // notify the listener with nothing loaded, and return early.
                if (data == null) {
                    ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getProductsByShopifyCategoryId", null);
                    // This notification is made directly on the calling thread, unlike the success
                    // paths, which go through runOnUiThread.
                    productsLoadListener.onProductsLoaded(null, null, null, null, null, 0);
                    return Unit.INSTANCE;
                }
                u2_2 collection = (u2_2)((aa_2)data).q();
                if (collection != null && collection.n() != null) {
                    activity.runOnUiThread(new CustomerLoginTask(realmList, collection, activity, categoryId, productsLoadListener, productSortOption, arrayList));
                } else {
                    // A success with no collection or a null n() is not reported; only the
                    // listener is told.
                    activity.runOnUiThread(new UiRunnable(productsLoadListener));
                }
            } else {
                ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getProductsByShopifyCategoryId", null);
                productsLoadListener.onProductsLoaded(null, null, null, null, null, 0);
            }
        } else {
            ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getProductsByShopifyCategoryId", null);
            productsLoadListener.onProductsLoaded(null, null, null, null, null, 0);
        }
        return Unit.INSTANCE;
    }
}
