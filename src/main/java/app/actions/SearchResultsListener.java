/*
 * Wraps another ProductsLoadListener to log each search and keep the activity's filters current.
 * On every load it logs the query with the product count (0 for a null list), then calls the
 * delegate. The delegate receives the list size as its count and 0 as its total, while the real
 * total is stored on the activity with the filters before the filter view is refreshed.
 */
package app.actions;

import androidx.annotation.Nullable;

import app.callbacks.ProductsLoadListener;
import app.data.Product;

import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.util.AnalyticsManager;
import com.shopify.buy3.b_2;

import java.util.List;

public class SearchResultsListener implements ProductsLoadListener {
    public final IntegrationSearchFilterActivity activity;
    public final String query;
    public final ProductsLoadListener delegate;

    public SearchResultsListener(IntegrationSearchFilterActivity activityRef, String query, ProductsLoadListener delegate) {
        this.activity = activityRef;
        this.query = query;
        this.delegate = delegate;
    }

    @Override
    public void onProductsLoaded(
            @Nullable List<Product> products,
            @Nullable String cursor,
            @Nullable Integer count,
            Boolean hasNextPage,
            List<b_2.e5_2> filters,
            int total
    ) {
        int productsCount = 0;
        int totalCount = 0;
        // A null list counts as 0 products, both for logging and for the count given to the
        // delegate.
        if (products != null) {
            productsCount = products.size();
        }
        int dataSetCount = 0;
        if (products != null) {
            dataSetCount = products.size();
        }
        AnalyticsManager.getInstance().logSearch(query, productsCount);
        this.delegate.onProductsLoaded(products, cursor, dataSetCount, hasNextPage, filters, totalCount);
        // The activity's filters and total change only after the delegate returns, so the delegate
        // still sees the previous values on the activity.
        this.activity.filters = filters;
        this.activity.totalCount = total;
        this.activity.updateFilterView();
    }
}
