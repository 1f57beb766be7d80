/*
 * Base page for one filter group: it shows the group's values as checkable rows and keeps its own
 * list of ticked values, starting from the host screen's earlier choice. with must be called
 * before the view is created, because onCreateView reads filter for the title and the adapter
 * reads filter.values. toggle is the path that changes the selection and rebinds the rows.
 * Subclasses give the apply and clear buttons their actions in onViewCreated, and may override
 * toggle. Values are matched by their value string, not by object identity.
 */
package com.belrito.base.fragment.filters;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.BaseFragment;

import java.util.ArrayList;

import search.result.FilterItem;
import search.result.SearchFilter;

/**
 * A filter group's page on the filter screen: its values as rows to tick (several, or one where
 * the group says "single"); the fragments of each kind hand the page's buttons to their listeners.
 */
public class FilterValuesFragment extends BaseFragment {
    public SearchFilter filter;
    public String filterKey;
    /** The values ticked on this page; the group's earlier choice to begin with. */
    public ArrayList<FilterItem> selectedItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView applyButton, clearButton;

    /** A page for the group, with the values already chosen on the filter screen. */
    public FilterValuesFragment with(SearchFilter filter, ArrayList<FilterItem> chosen) {
        // Only items whose filterId equals this group's id are copied in; calling with a second
        // time appends them again without clearing.
        this.filter = filter;
        this.filterKey = filter.filterId;
        for (FilterItem item : chosen) {
            if (filterKey.equals(item.filterId)) {
                selectedItems.add(item);
            }
        }
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_values, container, false);
        ((TextView) view.findViewById(R.id.titleText)).setText(filter.label);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ValueAdapter());
        applyButton = view.findViewById(R.id.applyButton);
        clearButton = view.findViewById(R.id.clearButton);
        return view;
    }

    /** The host filter screen. */
    public CommonFiltersActivity host() {
        // Returns null when the fragment is not attached, and the cast throws ClassCastException
        // under any other activity.
        return (CommonFiltersActivity) getActivity();
    }

    /**
     * A value counts as chosen when some ticked item has the same non-null value string; a ticked
     * "red" matches a fresh item with value "red" even if its label differs.
     */
    public boolean isSelected(FilterItem value) {
        for (FilterItem item : selectedItems) {
            if (item.value != null && item.value.equals(value.value)) {
                return true;
            }
        }
        return false;
    }

    /** Ticks or unticks a value; a single-choice group keeps only the last one. */
    public void toggle(FilterItem value) {
        // removeIf returns true when the value was ticked, and it is now unticked. Otherwise the
        // value is added, after clearing all others when selectType is "single". In a single group
        // with "S" ticked, tapping "M" leaves only "M", and tapping "M" again leaves nothing.
        if (!selectedItems.removeIf(item -> item.value != null && item.value.equals(value.value))) {
            if ("single".equals(filter.selectType)) {
                selectedItems.clear();
            }
            selectedItems.add(value);
        }
        // The whole list is rebound because, in single mode, another row's tick may have changed
        // too.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public class ValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous ViewHolder is enough, since rows are read back through holder.itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FilterItem value = filter.values.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            // A positive count is appended, so "Blue" with count 4 shows "Blue (4)"; a count of 0
            // or less shows the label alone.
            row.setText(value.label + (value.count > 0 ? " (" + value.count + ")" : ""));
            row.setChecked(isSelected(value));
            // A colour code that Color.parseColor rejects is ignored, and no colour is set for
            // that row.
            if (value.colorCode != null) {
                try {
                    row.setTextColor(Color.parseColor(value.colorCode));
                } catch (IllegalArgumentException ignored) {
                }
            }
            row.setOnClickListener(v -> toggle(value));
        }

        @Override
        public int getItemCount() {
            // A null value list shows no rows.
            return filter.values == null ? 0 : filter.values.size();
        }
    }
}
