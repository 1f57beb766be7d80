/*
 * Replaces the inherited query handling. Each non-empty text change or submit runs
 * AppInitializer.searchProducts with the query, the selected sort key and the selected filters,
 * and CallbackDispatcher routes the answer back to onProductsLoaded. An empty text posts a
 * SearchSuggestionEvent and refreshes the filter view instead. Answers that arrive after the field
 * was emptied are dropped, so the suggestions stay on screen.
 */
package com.belrito.base.activity;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import app.actions.SearchFilterClickListener;
import app.bootstrap.AppInitializer;
import app.data.Product;
import app.dispatch2.CallbackDispatcher;
import app.events.SearchSuggestionEvent;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * The search screen over the shop's own search: each typed text runs the Storefront's product
 * search with the chosen filters, and the count of items found is shown.
 */
public class CommonSearchFilterActivity extends IntegrationSearchFilterActivity {
    /** The request code the screen's results are asked for with. */
    public static int defaultRequestCode;
    public String searchQuery;

    @Override
    public void bindViews() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                params = 0;
                query = text;
                if (TextUtils.isEmpty(text)) {
                    EventBus.getDefault().post(new SearchSuggestionEvent());
                    updateFilterView();
                } else {
                    performSearch();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                if (!TextUtils.isEmpty(text)) {
                    // Only a submitted, non-empty text is stored by saveSearchQuery; typing alone
                    // searches without saving.
                    saveSearchQuery(text);
                    performSearch();
                }
                return true;
            }
        });
        filterTitle.setOnClickListener(new SearchFilterClickListener(this, 0));
        findViewById(com.belrito.R.id.scanButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
    }

    @Override
    public void performSearch() {
        // searchQuery keeps the text this search was sent with, while query goes on changing as
        // the user types.
        searchQuery = query;
        AppInitializer.searchProducts(this, query, null, null, null, selectedSortKey, new CallbackDispatcher(this, this), null, selectedFilterList);
    }

    /** Keeps the Storefront's filter groups and total of the answer for the filter screen. */
    @Override
    public void onProductsLoaded(@Nullable List<Product> found, @Nullable String cursor, @Nullable Integer count,
                                 Boolean hasNextPage, List<com.shopify.buy3.b_2.e5_2> allFilters, int total) {
        // An answer for an earlier text can arrive after the field was cleared. Returning here
        // leaves the suggestions shown by onQueryTextChange untouched.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        filters = allFilters;
        totalCount = total;
        // filters and totalCount are set before the parent handles the products, and the filter
        // view is refreshed afterwards, so it shows the new groups and total.
        super.onProductsLoaded(found, cursor, count, hasNextPage, allFilters, total);
        updateFilterView();
    }
}
