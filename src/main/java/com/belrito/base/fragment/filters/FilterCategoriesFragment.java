package com.belrito.base.fragment.filters;

import android.view.View;

import org.json.JSONObject;

import app.bootstrap.SearchRequests;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.BaseFragment;


public class FilterCategoriesFragment extends BaseFragment {
    public static final int CLASS_INIT = 0;
    public android.view.View progressBar;

    /** After the choices were cleared: no category stays applied and the filters count as changed. */
    public void refresh() {
        CommonFiltersActivity host = (CommonFiltersActivity) getActivity();
        host.selectedCategory = null;
        host.categoryApplied = false;
        host.filtersChanged = true;
    }

    /** Runs the filters' search for the chosen category and keeps its answer on the host screen. */
    public void loadSearch(String url) {
        progressBar.setVisibility(View.VISIBLE);
        SearchRequests.loadProductsRequest(url, (success, results) -> {
            progressBar.setVisibility(View.GONE);
            if (success) {
                ((CommonFiltersActivity) getActivity()).filtersJson = (JSONObject) results[0];
            }
        });
    }
}
