/*
 * Rating filter page that sorts the group's values with CaseInsensitiveNameComparator before the
 * rows are bound, and clears its own ticks on the clear button.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handler.CaseInsensitiveNameComparator;
import app.ui.handler.FilterResetClickListener;


public class FilterRatingTypeFragment extends FilterValuesFragment {

    /** The ratings listed in the order of their ids. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (filter.values != null) {
            // The sort works in place on the filter's own value list, which the adapter reads at
            // bind time, so the rows come out in the sorted order.
            filter.values.sort(new CaseInsensitiveNameComparator(this));
        }
        applyButton.setOnClickListener(new FilterResetClickListener(this));
        clearButton.setOnClickListener(v -> {
            // Only this page's ticks are emptied; the host screen's filters are left as they were.
            selectedItems.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        });
    }
}
