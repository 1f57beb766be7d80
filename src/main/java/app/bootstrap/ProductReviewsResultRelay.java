/*
 * When a reviews result arrives, forwards the success flag and result arguments to a
 * ProductsDeliveryTask posted on the main looper. The captured realm, u2_2, activity, product id,
 * load listener, sort option and review list go with them. All handling therefore runs on the main
 * thread, whatever thread delivered the result.
 */
package app.bootstrap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.b_2.u2_2;

import io.realm.x0_2;

import java.util.ArrayList;

import app.callbacks.ProductsLoadListener;
import app.data.ProductSortOption;

public final class ProductReviewsResultRelay implements ResultCallback {
    public final x0_2 context;
    public final u2_2 builder;
    public final Activity activity;
    public final String productId;
    public final ProductsLoadListener listener;
    /**
     * Holds a ProductSortOption; reviews is the ArrayList handed to the task as its last argument.
     */
    public final ProductSortOption summary;
    public final ArrayList reviews;

    public ProductReviewsResultRelay(x0_2 realm, u2_2 queryBuilder, Activity activity, String productId, ProductsLoadListener productsLoadListener, ProductSortOption productSortOption, ArrayList reviewList) {
        this.context = realm;
        this.builder = queryBuilder;
        this.activity = activity;
        this.productId = productId;
        this.listener = productsLoadListener;
        this.summary = productSortOption;
        this.reviews = reviewList;
    }

    @Override
    public final void onResult(boolean success, Object[] args) {
        x0_2 realm = this.context;
        u2_2 queryBuilder = this.builder;
        Activity activity = this.activity;
        String productId = this.productId;
        ProductsLoadListener productsLoadListener = this.listener;
        ProductSortOption productSortOption = this.summary;
        ArrayList reviewList = this.reviews;
        new Handler(Looper.getMainLooper()).post(new ProductsDeliveryTask(success, args, realm, queryBuilder, activity, productId, productsLoadListener, productSortOption, reviewList));
    }
}
