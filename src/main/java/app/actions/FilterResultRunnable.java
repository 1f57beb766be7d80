package app.actions;

import java.util.List;

import app.callbacks.BoolCallback;
import app.data.Product;
import com.belrito.base.activity.CommonFiltersActivity;

/** The products of the chosen filters were counted: the filter screen keeps the count and tells its caller. */
public final class FilterResultRunnable implements Runnable {
    public final CommonFiltersActivity activity;
    public final List<Product> products;
    public final int count;
    public final BoolCallback callback;

    public FilterResultRunnable(CommonFiltersActivity activity, List<Product> products, List<com.shopify.buy3.b_2.e5_2> variants,
            int count, String cursor, Boolean hasNextPage, BoolCallback callback) {
        this.activity = activity;
        this.products = products;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.failed = products == null;
        if (!activity.failed) {
            activity.productCount = count;
        }
        if (callback != null) {
            callback.onResult(!activity.failed);
        }
    }
}
