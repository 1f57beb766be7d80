/*
 * Category filter page that, on every tick, rewrites this group's entries in the host screen's
 * chosen filters and reruns a product search. toggle updates the page's selection through the base
 * class, swaps this group's entries in the host's selectedFilters, then calls refresh. refresh
 * builds a search URL from all host filters and passes it to loadSearch. The answer is stored on
 * the host activity, and the view update is posted to the UI thread through
 * CategoryResultsUpdater.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.bootstrap.SearchRequests;
import app.ui.handler.CategoryResultsUpdater;
import app.ui.handler.MultiActionClickListener;
import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;


public class FilterCategoriesFragment extends FilterValuesFragment {
    public android.view.View progressBar, emptyView;
    public TextView resultCountText;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.progressBar);
        emptyView = view.findViewById(R.id.emptyView);
        resultCountText = view.findViewById(R.id.resultCountText);
        // applyButton and clearButton are already bound, because the base onCreateView runs before
        // onViewCreated.
        applyButton.setOnClickListener(new MultiActionClickListener(this));
        clearButton.setOnClickListener(new app.tasks.ClickDispatcher(this));
    }

    /** A tick runs the count of the products in the chosen categories again. */
    @Override
    public void toggle(search.result.FilterItem value) {
        super.toggle(value);
        // Removing before re-adding keeps exactly one copy of this group's choices in the host
        // list; ticking a second category leaves both, with no duplicate of the first.
        host().removeFilter(filterKey);
        host().selectedFilters.addAll(selectedItems);
        refresh();
    }

    /** Counts the products of the filters as chosen now, with the provider's filter search. */
    public void refresh() {
        CommonFiltersActivity host = host();
        // Uses page 0 and a null first argument, and keeps the host's current sortOrder.
        loadSearch(SearchRequests.buildSearchUrl(null, host.selectedFilters, 0, host.sortOrder));
    }

    /** Runs the filters' search for the chosen category and keeps its answer on the host screen. */
    public void loadSearch(String url) {
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        SearchRequests.loadProductsRequest(url, (success, results) -> {
            CommonFiltersActivity activity = (CommonFiltersActivity) getActivity();
            // The answer can arrive after the fragment has been detached; in that case it is
            // dropped.
            if (activity == null) {
                return;
            }
            if (success) {
                // Both fields receive the same first result object. A failed search leaves the
                // earlier answer in place, but the view update still runs with success false.
                activity.filtersJson = (JSONObject) results[0];
                activity.searchResult = (JSONObject) results[0];
            }
            activity.runOnUiThread(new CategoryResultsUpdater(this, success, 0));
        });
    }
}
