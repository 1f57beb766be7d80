/*
 * Shows the search's filter groups and lets the customer change the chosen values before handing
 * them back. onCreate takes the query, category, sort order, result count and chosen values from
 * the intent. It builds filterList either from the Storefront filters passed in or from the search
 * response stored in preferences. Tapping a group opens its value page in filterContainer on the
 * back stack. When the stack empties again, the container is hidden, the count is refreshed if
 * filtersChanged or categoryApplied is set, and the rows are redrawn. selectedFilters is the one
 * list that every page, the row labels and the count share.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import app.actions.CallbackAdapter;
import app.bootstrap.AppInitializer;
import app.bootstrap.SearchRequests;
import app.data.ProductSortOption;
import app.dispatch2.CallbackDispatcher;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.fragment.filters.FilterColorTypeFragment;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;
import com.belrito.base.fragment.filters.FilterRatingTypeFragment;
import com.belrito.base.fragment.filters.FilterValuesFragment;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import search.result.FilterItem;
import search.result.SearchFilter;
import search.result.SearchParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen: the filter groups of the search's results, each opening its page of values;
 * the count of products the choice finds; apply hands the choice back to the search, clear drops it.
 */
public class CommonFiltersActivity extends BelritoBaseActivity {
    public JSONObject filtersJson, searchResult;
    public ArrayList<SearchFilter> filterList;
    public boolean failed = true;
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
    public boolean filtersChanged, categoryApplied;
    public String selectedCategory;
    public ProductSortOption sortOrder;
    public ArrayList<FilterItem> filterParams;
    /** How many products the chosen filters find. */
    public int productCount;
    /** The last count's answer (FilterApplyTask): products, the Storefront's filter groups, their count, cursor and paging flag. */
    public List items, selectedItems;
    public int selectedIndex;
    public ArrayList<SearchFilter> parsedFilters;
    public String query;
    public Boolean flagValue;
    /** The search's text the filters narrow. */
    public String searchText;
    public LinearLayout filterGroups;
    public TextView resultCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        filterGroups = findViewById(R.id.filterGroups);
        resultCountText = findViewById(R.id.resultCountText);
        Intent intent = getIntent();
        searchText = intent.getStringExtra("query");
        selectedCategory = intent.getStringExtra("categoryId");
        sortOrder = (ProductSortOption) intent.getSerializableExtra("selectedSortKey");
        // Defaults to 0 when the search screen passes no total.
        productCount = intent.getIntExtra("totalSearchCount", 0);
        if (intent.getSerializableExtra("selectedFilterList") != null) {
            selectedFilters.addAll((ArrayList<FilterItem>) intent.getSerializableExtra("selectedFilterList"));
        }
        // filterParams is the same list object as selectedFilters, not a copy, so a change made
        // through either name is seen through both.
        filterParams = selectedFilters;
        List shopifyFilters = (List) intent.getSerializableExtra("allShopifyFilterList");
        String response = BelritoApplication.instance.preferences.getString("responseObject", null);
        // Storefront filters passed in take precedence, and the stored response is parsed only
        // when none came. If parsing throws, or neither source exists, filterList stays null and
        // showGroups draws no rows.
        try {
            if (shopifyFilters != null) {
                filterList = SearchParser.convertShopifyFilters(shopifyFilters);
            } else if (response != null) {
                filtersJson = new JSONObject(response);
                filterList = SearchParser.parseFilters(filtersJson);
            }
        } catch (Exception ignored) {
        }
        findViewById(R.id.applyButton).setOnClickListener(v -> apply());
        findViewById(R.id.clearButton).setOnClickListener(v -> clear());
        // Fires on every back-stack change but acts only once the last value page has been popped,
        // that is, when the customer is back on the group list.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                findViewById(R.id.filterContainer).setVisibility(View.GONE);
                if (filtersChanged || categoryApplied) {
                    // Cleared before counting, so a later pop with no new change does not count
                    // again. categoryApplied is not reset here, so once it is set, every later
                    // return to the list counts again.
                    filtersChanged = false;
                    countProducts();
                }
                showGroups();
            }
        });
        showGroups();
    }

    /** Drops the chosen values of one filter, before its page adds the new choice. */
    public void removeFilter(String key) {
        // Removes every item with that filterId, so a filter with several chosen values is cleared
        // in one call.
        selectedFilters.removeIf(item -> key.equals(item.filterId));
    }

    /** One row per filter group with the values chosen in it; a tap opens the group's page. */
    public void showGroups() {
        // Rows are rebuilt from scratch on each call, so it can follow any change to filterList,
        // selectedFilters or productCount without leaving stale rows.
        filterGroups.removeAllViews();
        for (int i = 0; filterList != null && i < filterList.size(); i++) {
            SearchFilter filter = filterList.get(i);
            View rowView = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_2, filterGroups, false);
            ((TextView) rowView.findViewById(android.R.id.text1)).setText(filter.label);
            List<String> chosen = new ArrayList<>();
            for (FilterItem item : selectedFilters) {
                // A group without a filterId never shows chosen values. Example: chosen items
                // {color: Red, color: Blue, size: M} give the colour row "Red, Blue" and the size
                // row "M".
                if (filter.filterId != null && filter.filterId.equals(item.filterId)) {
                    chosen.add(item.label);
                }
            }
            ((TextView) rowView.findViewById(android.R.id.text2)).setText(TextUtils.join(", ", chosen));
            rowView.setOnClickListener(v -> openFilter(filter));
            filterGroups.addView(rowView);
        }
        // Example: a productCount of 12 shows as "12 " followed by the search_filter_text_items
        // string.
        resultCountText.setText(productCount + " " + getString(R.string.search_filter_text_items));
    }

    /** The group's page by its display: range, colour, vendor, rating, category, else a list. */
    public void openFilter(SearchFilter filter) {
        // Null types become empty strings so the checks below need no null guards. The first
        // matching test wins, so a filter of type price always gets the range page, whatever its
        // display says.
        String display = filter.displayType == null ? "" : filter.displayType;
        String type = filter.filterType == null ? "" : filter.filterType;
        FilterValuesFragment page;
        if (display.equals("range") || type.equals("price")) {
            page = new FilterRangeTypeFragment();
        } else if (display.equals("color")) {
            page = new FilterColorTypeFragment();
        } else if (display.equals("vendor")) {
            page = new FilterVendorTypeFragment();
        } else if (type.contains("rating")) {
            page = new FilterRatingTypeFragment();
        } else if (type.equals("collection") || type.equals("category")) {
            page = new FilterCategoriesFragment();
        } else {
            page = new FilterListTypeFragment();
        }
        findViewById(R.id.filterContainer).setVisibility(View.VISIBLE);
        // The back-stack entry named after the filterId is what the listener in onCreate watches;
        // popping it returns to the rows. The page is built with the filter and the shared
        // selectedFilters list.
        getSupportFragmentManager().beginTransaction().replace(R.id.filterContainer, page.with(filter, selectedFilters))
                .addToBackStack(filter.filterId).commit();
    }

    /** Counts the products the chosen filters find: a list's collection or the Storefront's search, else the provider's. */
    public void countProducts() {
        // There are three paths. When hasSearchProvider is false, the query is empty and a
        // category is set, the count comes from searchWithFilters within that category. When
        // hasSearchProvider is false otherwise, the count comes from a text search through
        // searchProducts. When a provider exists, the count comes from loading its autocomplete
        // URL.
        if (!IntegrationSearchFilterActivity.hasSearchProvider() && TextUtils.isEmpty(searchText) && selectedCategory != null) {
            AppInitializer.searchWithFilters(this, null, selectedCategory, (products, cursor, total, more, groups, count) -> runOnUiThread(() -> {
                // A null total counts as 0. The update is posted with runOnUiThread so the views
                // are changed on the main thread.
                productCount = total == null ? 0 : total;
                showGroups();
            }), sortOrder, null, selectedFilters);
            return;
        }
        if (!IntegrationSearchFilterActivity.hasSearchProvider()) {
            AppInitializer.searchProducts(this, searchText, null, null, null, sortOrder, new CallbackDispatcher(this, success -> {
                productCount = selectedIndex;
                showGroups();
            }), null, selectedFilters);
            return;
        }
        // Offset 0, so the request starts at the first page of results.
        String url = SearchRequests.buildAutocompleteUrl(searchText, selectedCategory, selectedFilters, 0, sortOrder);
        SearchRequests.loadProductsRequest(url, new CallbackAdapter(this, success -> {
            try {
                // If parsing throws, the previous productCount is kept and the rows are still
                // redrawn.
                productCount = Integer.parseInt(SearchParser.parseTotalCount(filtersJson));
            } catch (Exception ignored) {
            }
            showGroups();
        }));
    }

    /** Hands the chosen filters back to the search screen, which searches again with them. */
    public void apply() {
        Intent data = new Intent();
        // Sent under the same key onCreate reads from its own intent.
        data.putExtra("selectedFilterList", selectedFilters);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Drops every chosen value and counts again. */
    public void clear() {
        // Clears the shared list in place, so filterParams and any open page see the empty choice.
        // The rows are redrawn at once, and again when the new count arrives.
        selectedFilters.clear();
        countProducts();
        showGroups();
    }
}
