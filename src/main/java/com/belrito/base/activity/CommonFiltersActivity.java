package com.belrito.base.activity;

import org.json.JSONObject;

import app.data.ProductSortOption;
import search.result.FilterItem;
import search.result.SearchFilter;

import java.util.ArrayList;

/** The filter screen: the filters of the list and the choices made on its filter pages. */
public class CommonFiltersActivity extends BelritoBaseActivity {
    public JSONObject filtersJson;
    public ArrayList<SearchFilter> filterList;
    public boolean failed = true;
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
    public boolean filtersChanged, categoryApplied;
    public String selectedCategory;
    public ProductSortOption sortOrder;
    public ArrayList<FilterItem> filterParams;
    /** How many products the chosen filters find. */
    public int productCount;

    /** Drops the chosen values of one filter, before its page adds the new choice. */
    public void removeFilter(String key) {
        selectedFilters.removeIf(item -> key.equals(item.filterId));
    }
}
