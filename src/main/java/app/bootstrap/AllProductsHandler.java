/*
 * Handles the response of a full product-list request. A success is processed when its result has
 * no errors, or when AppInitializer.isAccessDenied accepts the response despite them. In that case
 * a BackgroundTask built from the x0_2, response, activity, sort option and listener runs on the
 * activity's UI thread. Any other outcome is reported to ErrorReporter under
 * "getAllShopifyProducts", and a ReloadRunnable for the listener runs on the UI thread instead.
 */
package app.bootstrap;

import android.app.Activity;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;
import app.network.ShopifyResponse;
import app.signature.BackgroundTask;
import com.shopify.buy3.b_2.ba_2;
import io.realm.x0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AllProductsHandler
implements Function1 {
    public final ba_2 client;

    public final Activity activity;

    public final ProductsLoadListener listener;

    public final x0_2 realmList;

    public final ProductSortOption sortOption;

    public AllProductsHandler(ba_2 shopifyClient, Activity activity, ProductsLoadListener productsLoadListener, x0_2 realmList, ProductSortOption productSortOption) {
        this.client = shopifyClient;
        this.activity = activity;
        this.listener = productsLoadListener;
        this.realmList = realmList;
        this.sortOption = productSortOption;
    }

    @Override
    public final Object invoke(Object object) {
        ba_2 shopifyClient = this.client;
        Activity activity = this.activity;
        ProductsLoadListener productsLoadListener = this.listener;
        x0_2 realmList = this.realmList;
        ProductSortOption productSortOption = this.sortOption;
        ShopifyResponse response = (ShopifyResponse)object;
        if (response instanceof ShopifyResponse.ShopifySuccess) {
            ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)response;
            if (!success.result.hasErrors || AppInitializer.isAccessDenied(response)) {
                activity.runOnUiThread(new BackgroundTask(realmList, response, activity, productSortOption, productsLoadListener));
            } else {
                ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getAllShopifyProducts", null);
                // ReloadRunnable's second argument tells the two failure paths apart: 0 for a
                // success that carries errors, 1 for the non-success response below.
                activity.runOnUiThread(new ReloadRunnable(productsLoadListener, 0));
            }
        } else {
            ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getAllShopifyProducts", null);
            activity.runOnUiThread(new ReloadRunnable(productsLoadListener, 1));
        }
        // Unit.INSTANCE only satisfies Function1; results travel through the posted runnables.
        return Unit.INSTANCE;
    }
}
