/*
 * Handles one page of a product search. On success it adds the returned products to the growing
 * list. While that list is below the page size and client.p().n() is true, it starts the next
 * AppInitializer.searchProducts call with the same list. Otherwise it gives the listener the
 * products, the last cursor, the productFilters and client.o(). A failed page reports an empty
 * list.
 */
package app.bootstrap;

import android.app.Activity;

import java.util.List;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ia_2;
import com.shopify.buy3.b_2.ka_2;
import io.realm.RealmList;
import m9.b_2;

/**
 * Post-processes search/list shopify results into a realm list and callback payload.
 */
public final class ProductsLoadRunnable implements Runnable {

    public final boolean success;
    public final Object[] results;
    public final RealmList products;
    public final ia_2 client;
    public final Activity activity;
    public final String shopDomain;
    public final String accessToken;
    public final List tags;
    public final List cursors;
    public final ProductSortOption options;
    public final ProductsLoadListener listener;
    public final b_2 result;

    public ProductsLoadRunnable(boolean success, Object[] results, RealmList products, ia_2 client, Activity activity, String shopDomain, String accessToken, List tags, List cursors, ProductSortOption options, ProductsLoadListener listener, b_2 result) {
        this.success = success;
        this.results = results;
        this.products = products;
        this.client = client;
        this.activity = activity;
        this.shopDomain = shopDomain;
        this.accessToken = accessToken;
        this.tags = tags;
        this.cursors = cursors;
        this.options = options;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.success) {
            RealmList newProducts = (RealmList) this.results[0];
            if (newProducts != null) {
                this.products.addAll(newProducts);
            }
            // Example: with a page size of 20, 8 gathered and p().n() true, it searches again from
            // the "cursor" value of the last cursors entry, which must exist. Reaching 20 ends the
            // loop.
            if (this.products.size() < AppUtils.getPageSize() && this.client.p().n()) {
                AppInitializer.searchProducts(this.activity, this.shopDomain, this.accessToken, this.tags, (String) ((ka_2) this.cursors.get(this.cursors.size() - 1)).e("cursor"), this.options, this.listener, this.products, null);
                return;
            }
            // productFilters are read from the stored b_2 result. That result must be the b_2.b_3
            // variant with an aa_2 payload, or this cast throws.
            this.listener.onProductsLoaded(this.products, (String) ((ka_2) this.cursors.get(this.cursors.size() - 1)).e("cursor"), this.products.size(), this.client.p().n(), (List) ((aa_2) ((b_2.b_3) this.result).a.b).s().e("productFilters"), this.client.o());
            return;
        }
        this.listener.onProductsLoaded(new RealmList(), null, 0, this.client.p().n(), null, this.client.o());
    }
}
