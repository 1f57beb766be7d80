/*
 * Holds everything a product list load needs and, when the result arrives on any thread, posts a
 * ProductsLoadRunnable to the main looper. The runnable receives the success flag, the result
 * arguments and all captured state. The fields are copied into locals and passed by position, so
 * the runnable's parameter order must stay: realm, products query, activity, shop domain, search
 * term, product list, tag list, sort option, listener, response. Nothing is inspected here, and a
 * failed result is forwarded the same way as a successful one.
 */
package app.bootstrap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.b_2.ia_2;

import graph.ShopifyResponse;

import io.realm.x0_2;

import java.util.List;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;

public final class ProductResultRelay implements ResultCallback {
    public final x0_2 context;
    public final ia_2 client;
    public final Activity activity;
    public final String shopDomain;
    public final String searchTerm;
    public final List products;
    public final List tags;
    public final ProductSortOption sortOption;
    public final ProductsLoadListener listener;
    public final ShopifyResponse response;

    /**
     * The two lists are stored by reference, not copied here, so later changes made by the caller
     * are visible when the runnable runs.
     */
    public ProductResultRelay(x0_2 realm, ia_2 productsQuery, Activity activity, String shopDomain, String searchTerm, List productList, List tagList, ProductSortOption productSortOption, ProductsLoadListener productsLoadListener, ShopifyResponse shopifyResponse) {
        this.context = realm;
        this.client = productsQuery;
        this.activity = activity;
        this.shopDomain = shopDomain;
        this.searchTerm = searchTerm;
        this.products = productList;
        this.tags = tagList;
        this.sortOption = productSortOption;
        this.listener = productsLoadListener;
        this.response = shopifyResponse;
    }

    @Override
    public final void onResult(boolean success, Object[] args) {
        x0_2 realm = this.context;
        ia_2 productsQuery = this.client;
        Activity activity = this.activity;
        String shopDomain = this.shopDomain;
        String searchTerm = this.searchTerm;
        List productList = this.products;
        List tagList = this.tags;
        ProductSortOption productSortOption = this.sortOption;
        ProductsLoadListener productsLoadListener = this.listener;
        ShopifyResponse shopifyResponse = this.response;
        new Handler(Looper.getMainLooper()).post(new ProductsLoadRunnable(success, args, (io.realm.RealmList) realm, productsQuery, activity, shopDomain, searchTerm, productList, tagList, productSortOption, productsLoadListener, (m9.b_2) shopifyResponse));
    }
}
