/*
 * Handles one page result of a product fetch. On success it adds the returned products to the
 * growing list, then either asks AppInitializer.fetchProducts for another page with the same list
 * and listener, or reports what it has to the ProductsLoadListener. Repeated runs keep filling one
 * RealmList until it reaches the page size or filter.p().n() turns false. A failed page reports an
 * empty list instead.
 */
package app.bootstrap;

import android.app.Activity;

import java.util.List;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.g9_2;
import com.shopify.buy3.b_2.j9_2;
import io.realm.RealmList;

/**
 * Collects a page of products and either loads the next page or reports them to the listener.
 */
public final class CollectionLoader implements Runnable {

    public final boolean success;
    public final Object[] results;
    public final RealmList products;
    public final g9_2 filter;
    public final Activity activity;
    public final List lineItems;
    public final ProductSortOption options;
    public final ProductsLoadListener listener;

    public CollectionLoader(boolean success, Object[] results, RealmList products, g9_2 filter, Activity activity, List lineItems, ProductSortOption options, ProductsLoadListener listener) {
        this.success = success;
        this.results = results;
        this.products = products;
        this.filter = filter;
        this.activity = activity;
        this.lineItems = lineItems;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.success) {
            RealmList fetchedProducts = (RealmList) this.results[0];
            if (fetchedProducts != null) {
                this.products.addAll(fetchedProducts);
            }
            // Example: with a page size of 20, 12 products gathered and p().n() true, another
            // fetch starts from the n() of the last lineItems entry. At 20 or more, or with
            // p().n() false, the list is reported. lineItems must not be empty on this path.
            if (this.products.size() < AppUtils.getPageSize() && this.filter.p().n()) {
                AppInitializer.fetchProducts(this.activity, ((j9_2) this.lineItems.get(this.lineItems.size() - 1)).n(), this.options, this.listener, this.products);
                return;
            }
            this.listener.onProductsLoaded(this.products, ((j9_2) this.lineItems.get(this.lineItems.size() - 1)).n(), this.products.size(), this.filter.p().n(), this.filter.o(), 0);
            return;
        }
        this.listener.onProductsLoaded(new RealmList(), null, 0, this.filter.p().n(), null, 0);
    }
}
