/*
 * Turns a successful collection products response into Product objects and hands them to storage,
 * or reports an empty page straight to the loader. It copies previously loaded products into a new
 * list and reads the connection's "edges". Each node that is an e9_2 is mapped through
 * LineItemMapper.toProduct. The new products go to RealmStore.fetchCategoriesAsync with a
 * ProductResultRelay carrying the earlier products, connection, filters, edges and loader. The
 * response must be a ShopifySuccess with non-null data and edges, because it is cast and read
 * without checks.
 */
package app.bootstrap;

import android.app.Activity;
import app.callbacks.LineItemMapper;
import app.callbacks.ProductsLoadListener;
import app.callbacks.RealmStore;
import app.data.Product;
import app.data.ProductSortOption;
import app.graph.GraphResponse;
import app.network.ShopifyResponse;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.e9_2;
import com.shopify.buy3.b_2.ha_2;
import com.shopify.buy3.b_2.ia_2;
import com.shopify.buy3.b_2.ka_2;
import io.realm.RealmList;
import io.realm.n0_2;
import java.util.List;

public final class ProductsFetchTask implements Runnable {
    public final RealmList cachedProducts;
    public final ShopifyResponse response;
    public final Activity activity;
    public final String handle;
    public final String title;
    public final List filters;
    public final ProductSortOption listener;
    public final ProductsLoadListener loader;

    @Override
    public final void run() {
        final RealmList cachedProducts = this.cachedProducts;
        final ShopifyResponse response = this.response;
        final Activity activity = this.activity;
        final String handle = this.handle;
        final String title = this.title;
        final List filters = this.filters;
        final ProductSortOption listener = this.listener;
        final ProductsLoadListener loader = this.loader;
        // products is a separate list holding the earlier items, so the caller's cachedProducts is
        // not changed here.
        final RealmList products = new RealmList<>();
        if (cachedProducts != null) {
            products.addAll(cachedProducts);
        }
        final ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) response;
        final ia_2 connection = ((aa_2) success.response.data).s();

        final List edges = (List) connection.get("edges");
        // Only an empty edges list takes the direct path; a non-empty list whose nodes all fail
        // mapping still goes to storage, with an empty productList.
        if (edges.size() > 0) {
            final RealmList productList = new RealmList<>();
            for (Object item : edges) {
                final GraphResponse edge = (ka_2) item;
                // Null edges and nodes of other types are skipped instead of failing the page.
                if ((edge != null) && ((ha_2) edge.get("node") instanceof e9_2)) {

                    final Product product = LineItemMapper.toProduct((e9_2) (ha_2) edge.get("node"));
                    if (product != null) {
                        productList.add(product);
                    }
                }
            }


            n0_2.b0();
            // The loader is not called on this path; it is passed to ProductResultRelay along with
            // the earlier products, the connection and the raw edges.
            RealmStore.fetchCategoriesAsync(productList, new ProductResultRelay(products, connection, activity,
                    handle, title, filters, edges, listener, loader, (graph.ShopifyResponse) response));

        } else {
            // An empty page reports a new empty list and count 0, together with the connection's
            // p().n() value, its "productFilters" entry and its o() value; the earlier
            // cachedProducts are not included.
            loader.onProductsLoaded(new RealmList<>(), null, 0, connection.p().n(),
                    (List) ((aa_2) success.response.data)
                    .s().get("productFilters"), connection.o());
        }

    }

    public ProductsFetchTask(RealmList products, ShopifyResponse events, Activity activity,
                                 String collectionHandle, String query, List availableFilters,
                                 ProductSortOption sortOption, ProductsLoadListener callback) {
        this.cachedProducts = products;
        this.response = events;
        this.activity = activity;
        this.handle = collectionHandle;
        this.title = query;
        this.filters = availableFilters;
        this.listener = sortOption;
        this.loader = callback;
    }
}
