package com.belrito.base.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.actions.CallbackAdapter;
import app.bootstrap.SearchRequests;
import app.callbacks.ProductsLoadListener;
import app.data.Product;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegrationSearchFilterActivity extends BelritoBaseActivity implements ProductsLoadListener {
    /** The state of the search screen's filters, shared by its callbacks. */
    public static int filterState;
    /** The last answer of the search provider. */
    public JSONObject json;
    /** The page asked for; its text keys the loaded products. */
    public int params;
    public String query;
    /** Whether more pages remain to be loaded. */
    public boolean isLoading;
    /** The key of the filter whose values are chosen here. */
    public String filterKey;
    /** The collection the search is limited to (launch extra "categoryId"). */
    public String categoryId;
    /** Whether the suggestions for the typed text are shown instead of the results. */
    public boolean suggestionsVisible;
    /** The filter value chosen and the one being chosen; cleared with the filters. */
    public Object selectedFilter, pendingValue;
    public TextView filterTitle, clearText, queryInput;
    public SearchView searchView;
    /** The products found for the query, page after page. */
    public final List<Product> products = new ArrayList<>();

    /** Results are in: the keyboard is closed so the list can be seen. */
    public void onSearchCompleted() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showSuggestions() {
        suggestionsVisible = true;
    }

    /** The submitted text becomes the query and heads the recent searches kept in the preferences. */
    public void saveSearchQuery(String text) {
        query = text;
        JSONArray recent = new JSONArray().put(text);
        JSONArray saved = new JSONArray();
        try {
            saved = new JSONArray(BelritoApplication.instance.preferences.getString("recentSearches", "[]"));
        } catch (Exception ignored) {
        }
        for (int i = 0; i < saved.length(); i++) {
            if (!text.equals(saved.optString(i))) {
                recent.put(saved.optString(i));
            }
        }
        BelritoApplication.instance.preferences.edit().putString("recentSearches", recent.toString()).apply();
    }

    /** Asks the search provider for the query's page; the products come back to onProductsLoaded. */
    public void performSearch() {
        suggestionsVisible = false;
        String url = SearchRequests.buildAutocompleteUrl(query, AppUtils.formatUrl(categoryId), null, params, null);
        SearchRequests.loadProductsRequest(url, new CallbackAdapter(this, this));
    }

    /** Searches again from the first page with the filters as they now stand. */
    public void applyFilters() {
        params = 0;
        performSearch();
    }

    @Override
    public void onProductsLoaded(@Nullable List<Product> found, @Nullable String cursor, @Nullable Integer totalCount,
                                 Boolean hasNextPage, List<com.shopify.buy3.b_2.e5_2> allVariants, int bulkCount) {
        if (params == 0) {
            products.clear();
        }
        if (found != null) {
            products.addAll(found);
        }
        onSearchCompleted();
    }
}
