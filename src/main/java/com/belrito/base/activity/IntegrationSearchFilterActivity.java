/*
 * Runs a product search screen: submitted text from the search field becomes the query, goes to
 * the head of the recent searches, and is sent either to an outside search provider or to the
 * Storefront search, with the chosen filters, sort and page. Loaded products come back through
 * onProductsLoaded into the shared products list, which the results fragment shows once the
 * keyboard is closed. While text is typed, EventBus suggestion events fill the same fragment, but
 * only until performSearch clears suggestionsVisible. The filter screen's result and the barcode
 * scanner's result both come back through onActivityResult. The first runs the search again with
 * the new filters, and the second submits the scanned text as a new query.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import app.actions.CallbackAdapter;
import app.actions.SearchFilterClickListener;
import app.actions.SearchQueryListener;
import app.actions.SearchResultsListener;
import app.bootstrap.AppInitializer;
import app.bootstrap.SearchRequests;
import app.callbacks.LineItemMapper;
import app.callbacks.ProductsLoadListener;
import app.data.AppConfig;
import app.data.Product;
import app.data.ProductSortOption;
import app.events.SearchSuggestionEvent;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.base.util.AppUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import search.result.FilterItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class IntegrationSearchFilterActivity extends BelritoBaseActivity implements ProductsLoadListener {
    /** The state of the search screen's filters, shared by its callbacks. */
    public static int filterState;
    /** The last answer of the search provider. */
    public JSONObject json;
    /** The page asked for; its text keys the loaded products. */
    public int params;
    /**
     * Null until a query is submitted; updateFilterView and applyFilters treat null and empty
     * alike through TextUtils.isEmpty.
     */
    public String query;
    /** Whether more pages remain to be loaded. */
    public boolean isLoading;
    /** The key of the filter whose values are chosen here. */
    public String filterKey;
    /** The collection the search is limited to (launch extra "categoryId"). */
    public String categoryId;
    /** Whether the suggestions for the typed text are shown instead of the results. */
    public boolean suggestionsVisible;
    /** The products found for the query, page after page. */
    public final List<Product> products = new ArrayList<>();

    public SearchView searchView;
    public TextView filterTitle, itemCountText;
    /** The clear-filters text and the query text, emptied when the filters are reset; the value being chosen. */
    public TextView clearText, queryInput;
    public Object pendingValue;
    /** The recent searches and the products found, shown under the search field. */
    public SearchRecentAndPopularFragments resultsFragment;
    /** The values chosen on the filter screen, sent with each search. */
    public ArrayList<FilterItem> selectedFilterList;
    /** The provider's answer the filter screen reads its groups from. */
    public JSONObject responseObject;
    /** The Storefront's filter groups of the last results, handed to the filter screen. */
    public List<com.shopify.buy3.b_2.e5_2> shopifyFilterList, filters;
    public boolean shouldCalculateMaxValue = true;
    public Float maxValue;
    public int totalSearchCount, totalCount;
    public ProductSortOption selectedSortKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        // The views must be found before bindViews and updateFilterView, which set listeners and
        // text on them.
        searchView = findViewById(R.id.searchView);
        filterTitle = findViewById(R.id.filterTitle);
        itemCountText = findViewById(R.id.itemCountText);
        clearText = findViewById(R.id.clearText);
        queryInput = findViewById(R.id.queryInput);
        clearText.setOnClickListener(new app.tasks.ClickDispatcher(this));
        categoryId = getIntent().getStringExtra("categoryId");
        resultsFragment = new SearchRecentAndPopularFragments();
        // commitNow attaches the fragment at once, so the showProducts calls that a launch query
        // can set off find it in place.
        getSupportFragmentManager().beginTransaction().replace(R.id.searchContainer, resultsFragment).commitNow();
        bindViews();
        // Registered before a launch query is submitted so its suggestion events are received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        updateFilterView();
        if (getIntent().getStringExtra("query") != null) {
            // Passing true submits the text, which takes the same search path as a typed submit.
            searchView.setQuery(getIntent().getStringExtra("query"), true);
        }
    }

    /** Hands the views to their listeners: the typed text to the provider's search, the filter and scan buttons. */
    public void bindViews() {
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // One listener class serves the filter title and the scan button; the second argument
        // tells them apart.
        filterTitle.setOnClickListener(new SearchFilterClickListener(this, 0));
        findViewById(R.id.scanButton).setOnClickListener(new SearchFilterClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Results are in: the keyboard is closed so the list can be seen. */
    public void onSearchCompleted() {
        View focus = getCurrentFocus();
        // getCurrentFocus is null when no view has focus, and then there is no keyboard to close.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // Hands over the whole accumulated list, so a later page shows together with the earlier
        // ones.
        resultsFragment.showProducts(products);
    }

    public void showSuggestions() {
        // Reopens onSuggestions to list events after performSearch has closed it.
        suggestionsVisible = true;
    }

    /**
     * The suggestions for the typed text (the Storefront's predictive search answer); none clears the list.
     * Suggestions that come after a submit are dropped: the submitted search's results stay.
     */
    @Subscribe
    public void onSuggestions(SearchSuggestionEvent event) {
        // An event with a null list still passes even after a submit, and then the list shown is
        // emptied because found stays empty.
        if (!suggestionsVisible && event.suggestions != null) {
            return;
        }
        List<Product> found = new ArrayList<>();
        // Only a first element of type m9.g_2 is read; any other shape also leaves found empty and
        // empties the list.
        if (event.suggestions != null && !event.suggestions.isEmpty() && event.suggestions.get(0) instanceof m9.g_2) {
            p9.a_2 predictive = (p9.a_2) ((m9.g_2) event.suggestions.get(0)).b.get("predictiveSearch");
            // A missing predictiveSearch or products entry gives null nodes, and the loop adds
            // nothing.
            List<?> nodes = predictive == null ? null : (List<?>) predictive.get("products");
            for (int i = 0; nodes != null && i < nodes.size(); i++) {
                found.add(LineItemMapper.toProduct(nodes.get(i)));
            }
        }
        resultsFragment.showProducts(found);
    }

    /** The submitted text becomes the query and heads the recent searches kept in the preferences. */
    public void saveSearchQuery(String text) {
        query = text;
        // The new text goes first, then the saved ones in order with any copy of it skipped; for
        // saved ["hat","shoes"] and text "shoes" the result is ["shoes","hat"].
        JSONArray recent = new JSONArray().put(text);
        JSONArray saved = new JSONArray();
        try {
            // Unreadable stored text leaves saved empty, so only the new query is kept.
            saved = new JSONArray(BelritoApplication.instance.preferences.getString("recentSearches", "[]"));
        } catch (Exception ignored) {
        }
        for (int i = 0; i < saved.length(); i++) {
            if (!text.equals(saved.optString(i))) {
                recent.put(saved.optString(i));
            }
        }
        // apply writes in the background; every distinct query stays in the list, and only an
        // exact repeat moves to the front.
        BelritoApplication.instance.preferences.edit().putString("recentSearches", recent.toString()).apply();
    }

    /** Whether an outside provider answers the search; without one the Storefront's search does. */
    public static boolean hasSearchProvider() {
        // Any one of the three flags is enough to send searches to a provider instead of the
        // Storefront.
        return AppConfig.isSearchspringEnabled() || AppConfig.isBoostSearchEnabled() || AppConfig.isSearchaniseEnabled();
    }

    /** Asks the search provider (else the Storefront) for the query's page; the products come back to onProductsLoaded. */
    public void performSearch() {
        // Cleared first so that suggestion events for the typed text no longer replace the results
        // of this search.
        suggestionsVisible = false;
        if (!hasSearchProvider()) {
            // The Storefront path takes the query, sort and filters, but not categoryId or params.
            AppInitializer.searchProducts(this, query, null, null, null, selectedSortKey,
                    new SearchResultsListener(this, query, this), null, selectedFilterList);
            return;
        }
        // categoryId, formatted by AppUtils.formatUrl, limits the provider's search, and params
        // picks the page.
        String url = SearchRequests.buildAutocompleteUrl(query, AppUtils.formatUrl(categoryId), selectedFilterList, params, selectedSortKey);
        // CallbackAdapter gets this screen twice: as its context and as the ProductsLoadListener
        // served by onProductsLoaded.
        SearchRequests.loadProductsRequest(url, new CallbackAdapter(this, this));
    }

    @Override
    public void onProductsLoaded(@Nullable List<Product> found, @Nullable String cursor, @Nullable Integer totalCount,
                                 Boolean hasNextPage, List<com.shopify.buy3.b_2.e5_2> allVariants, int bulkCount) {
        // Page 0 replaces the earlier results and any later page appends; applyFilters resets
        // params to 0, so a new filter set starts a fresh list.
        if (params == 0) {
            products.clear();
        }
        // A null page adds nothing, but the screen is still refreshed.
        if (found != null) {
            products.addAll(found);
        }
        responseObject = json;
        onSearchCompleted();
    }

    /** The count of the products found and the filter button's text with the number of values chosen. */
    public void updateFilterView() {
        shopifyFilterList = filters;
        totalSearchCount = totalCount;
        // A null list counts as no choices, so the loop below runs zero times.
        int chosen = selectedFilterList == null ? 0 : selectedFilterList.size();
        // With two values chosen the title is the filter text followed by " (2)"; with none it is
        // the bare text.
        filterTitle.setText(getString(R.string.search_filter_text_filter) + (chosen > 0 ? " (" + chosen + ")" : ""));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < chosen; i++) {
            labels.add(selectedFilterList.get(i).label);
        }
        // For labels Red and Large the field reads "Red, Large".
        queryInput.setText(TextUtils.join(", ", labels));
        // Empty text hides the clear action's label when nothing is chosen.
        clearText.setText(chosen > 0 ? getString(R.string.search_filter_text_clear) : "");
        // No count is shown until a query exists.
        itemCountText.setText(TextUtils.isEmpty(query) ? "" : totalCount + " " + getString(R.string.search_filter_text_items));
    }

    /** Runs the search again with the filters as they are now. */
    public void applyFilters() {
        // Back to the first page, so the next results replace the list instead of adding to it.
        params = 0;
        updateFilterView();
        // Without a query only the filter view changes; the filters go out with the next submit.
        if (!TextUtils.isEmpty(query)) {
            performSearch();
        }
    }

    /** The filter screen's choice (request 100) runs the search again; a scanned code becomes the query. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast expects the filter screen to have put an ArrayList of FilterItem under this
        // key.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedFilterList = (ArrayList<FilterItem>) data.getSerializableExtra("selectedFilterList");
            applyFilters();
            // Returning here keeps the filter screen's result from being read as a scan.
            return;
        }
        // ZXing's parser returns null for request codes that are not its own, so unrelated results
        // change nothing.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled scan has null contents and changes nothing; otherwise true submits the
        // scanned text as a query.
        if (scan != null && scan.getContents() != null) {
            searchView.setQuery(scan.getContents(), true);
        }
    }
}
