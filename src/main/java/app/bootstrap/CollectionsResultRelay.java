/*
 * Holds the state of a collections load and, when a result arrives, passes the success flag and
 * result arguments to a CollectionLoader posted on the main looper together with that state.
 * onResult may be called on any thread. All handling happens later in the main thread's queue, so
 * onResult returns before the loader runs. A failed result is forwarded the same way as a
 * successful one.
 */
package app.bootstrap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.b_2.g9_2;

import io.realm.x0_2;

import java.util.List;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;

public final class CollectionsResultRelay implements ResultCallback {
    public final x0_2 context;
    public final g9_2 builder;
    public final Activity activity;
    public final List items;
    /**
     * Holds the ProductSortOption, while mapper holds the ProductsLoadListener; both are passed to
     * the loader unchanged.
     */
    public final ProductSortOption listener;
    public final ProductsLoadListener mapper;

    public CollectionsResultRelay(x0_2 realm, g9_2 queryBuilder, Activity activity, List list, ProductSortOption productSortOption, ProductsLoadListener productsLoadListener) {
        this.context = realm;
        this.builder = queryBuilder;
        this.activity = activity;
        this.items = list;
        this.listener = productSortOption;
        this.mapper = productsLoadListener;
    }

    @Override
    public final void onResult(boolean success, Object[] args) {
        x0_2 realm = this.context;
        g9_2 queryBuilder = this.builder;
        Activity activity = this.activity;
        List list = this.items;
        ProductSortOption productSortOption = this.listener;
        ProductsLoadListener productsLoadListener = this.mapper;
        new Handler(Looper.getMainLooper()).post(new CollectionLoader(success, args, (io.realm.RealmList) realm, queryBuilder, activity, list, productSortOption, productsLoadListener));
    }
}
