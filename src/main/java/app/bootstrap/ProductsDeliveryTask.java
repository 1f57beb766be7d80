/*
 * Delivers one page of search results to a ProductsLoadListener, or calls
 * AppInitializer.searchWithFilters again when the accumulated results are short. With results, it
 * appends args[0] to the shared cachedProducts. It then either reports the total or continues from
 * the n() value of the last entry in client.n().n(). Without results, it reports an empty list.
 * All inputs are held in final fields, so the Runnable can run later with the state it was built
 * with.
 */
package app.bootstrap;

import android.app.Activity;

import java.util.ArrayList;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.j9_2;
import com.shopify.buy3.b_2.u2_2;
import io.realm.x0_2;

public final class ProductsDeliveryTask implements Runnable {
    public final boolean hasResults;
    public final Object[] args;
    public final x0_2 cachedProducts;
    public final u2_2 client;
    public final Activity activity;
    public final String query;
    public final ProductsLoadListener callback;
    public final ProductSortOption listener;
    public final ArrayList productList;
    @Override
    public final void run() {
        final boolean hasResults = this.hasResults;
        final Object[] args = this.args;
        final x0_2 cachedProducts = this.cachedProducts;
        final u2_2 client = this.client;
        final Activity activity = this.activity;
        final String query = this.query;
        final ProductsLoadListener callback = this.callback;
        final ProductSortOption listener = this.listener;
        final ArrayList productList = this.productList;
        if (hasResults) {
            // args must have at least one element when hasResults is true; a null first element
            // adds nothing, but the page logic below still runs.
            final x0_2 result = (x0_2) args[0];
            if (result != null) {
                cachedProducts.addAll(result);
            }
            // The last entry of client.n().n() is read in both branches, so that list must be
            // non-empty. Example: with a page size of 20, 12 cached items and a true p().n() flag,
            // it searches again, while 20 items or a false flag would be delivered.
            if (!client.n().p().n() || cachedProducts.size() >= AppUtils
                    .getPageSize()) {
                final ProductsLoadListener loader = callback;

                loader.onProductsLoaded(cachedProducts,
                        ((j9_2) client.n().n().get(client.n().n().size() - 1)).n(),
                        cachedProducts.size(),
                        client.n().p().n(),
                        client.n().o(), 0);

            } else {
                // The same cachedProducts list is passed on, so the next round keeps adding to
                // what has been collected so far.
                AppInitializer.searchWithFilters(activity,
                        ((j9_2) client.n().n().get(client.n().n().size() - 1)).n(), query, callback, listener,
                        cachedProducts, productList);
            }
        } else {
            // Without results the listener is still called, with a new empty list, a null second
            // argument and a count of 0.
            callback.onProductsLoaded(new x0_2<>(), null, 0,
                    client.n().p().n(), null, 0);

        }
    }

    public ProductsDeliveryTask(boolean hasResults, Object[] args,
                                    x0_2 cachedProducts, u2_2 client, Activity activity, String query,
                                    ProductsLoadListener callback, ProductSortOption listener, ArrayList productList) {
        this.hasResults = hasResults;
        this.args = args;
        this.cachedProducts = cachedProducts;
        this.client = client;
        this.activity = activity;
        this.query = query;
        this.callback = callback;
        this.listener = listener;
        this.productList = productList;
    }
}
