/*
 * A Runnable that finishes a category-filter load on the fragment's views: it hides the progress
 * bar, shows the count text, and then either refreshes the list and writes an item count or shows
 * the empty view. The mode given at construction picks where the count comes from. Any non-zero
 * mode reads productCount from the hosting CommonFiltersActivity, while mode 0 parses the total
 * from that activity's searchResult through SearchParser. It changes views, so it has to run on
 * the main thread.
 */
package app.ui.handler;

import android.view.View;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;

import res.R;

import search.result.SearchParser;

public final class CategoryResultsUpdater implements Runnable {

    public final int mode;

    public final FilterCategoriesFragment fragment;

    public final boolean hasResults;

    public CategoryResultsUpdater(FilterCategoriesFragment filterCategoriesFragment, boolean hasResults, int mode) {
        this.mode = mode;
        this.fragment = filterCategoriesFragment;
        this.hasResults = hasResults;
    }

    @Override
    public final void run() {
        // Both branches cast getActivity() to CommonFiltersActivity, so the fragment must still be
        // attached to that activity when this runs.
        if (this.mode != 0) {
            FilterCategoriesFragment filterCategoriesFragment = this.fragment;
            boolean hasResults = this.hasResults;
            filterCategoriesFragment.progressBar.setVisibility(View.GONE);
            filterCategoriesFragment.resultCountText.setVisibility(View.VISIBLE);
            if (hasResults) {
                filterCategoriesFragment.recyclerView.getAdapter().notifyDataSetChanged();
                filterCategoriesFragment.resultCountText.setText(((CommonFiltersActivity) filterCategoriesFragment.getActivity()).productCount + " " + filterCategoriesFragment.getString(R.string.search_filter_text_items));
                return;
            }
            // With no results, the adapter is not notified and only the empty view is made
            // visible.
            filterCategoriesFragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        FilterCategoriesFragment filterCategoriesFragment2 = this.fragment;
        boolean hasResults2 = this.hasResults;
        filterCategoriesFragment2.progressBar.setVisibility(View.GONE);
        filterCategoriesFragment2.resultCountText.setVisibility(View.VISIBLE);
        if (hasResults2) {
            filterCategoriesFragment2.recyclerView.getAdapter().notifyDataSetChanged();
            filterCategoriesFragment2.resultCountText.setText(SearchParser.parseTotalCount(((CommonFiltersActivity) filterCategoriesFragment2.getActivity()).searchResult) + " " + filterCategoriesFragment2.getString(R.string.search_filter_text_items));
            return;
        }
        filterCategoriesFragment2.emptyView.setVisibility(View.VISIBLE);
    }
}
