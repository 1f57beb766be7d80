package app.ui.handler;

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
        if (this.mode != 0) {
            FilterCategoriesFragment filterCategoriesFragment = this.fragment;
            boolean hasResults = this.hasResults;
            filterCategoriesFragment.progressBar.setVisibility(8);
            filterCategoriesFragment.resultCountText.setVisibility(0);
            if (hasResults) {
                filterCategoriesFragment.recyclerView.getAdapter().notifyDataSetChanged();
                filterCategoriesFragment.resultCountText.setText(((CommonFiltersActivity) filterCategoriesFragment.getActivity()).productCount + " " + filterCategoriesFragment.getString(R.string.search_filter_text_items));
                return;
            }
            filterCategoriesFragment.emptyView.setVisibility(0);
            return;
        }
        FilterCategoriesFragment filterCategoriesFragment2 = this.fragment;
        boolean hasResults2 = this.hasResults;
        filterCategoriesFragment2.progressBar.setVisibility(8);
        filterCategoriesFragment2.resultCountText.setVisibility(0);
        if (hasResults2) {
            filterCategoriesFragment2.recyclerView.getAdapter().notifyDataSetChanged();
            filterCategoriesFragment2.resultCountText.setText(SearchParser.parseTotalCount(((CommonFiltersActivity) filterCategoriesFragment2.getActivity()).searchResult) + " " + filterCategoriesFragment2.getString(R.string.search_filter_text_items));
            return;
        }
        filterCategoriesFragment2.emptyView.setVisibility(0);
    }
}
