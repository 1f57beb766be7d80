/*
 * Price range filter page that hides the value list and shows two number inputs instead. The
 * inputs are prefilled from an earlier "min:max" choice and hinted with the group's bounds. apply
 * parses both inputs, falling back to the bounds for empty or unparsable text. On a valid range it
 * replaces this group's filter on the host with a single range item and then goes back. Each input
 * has a text watcher built with this fragment.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handler.MaxRangeTextWatcher;
import app.ui.handler.MinRangeTextWatcher;
import app.ui.handler.MultiActionClickListener;
import com.belrito.R;
import search.result.FilterItem;

import java.util.Locale;


public class FilterRangeTypeFragment extends FilterValuesFragment {
    /** The price bounds of the list, shown as hints of the two inputs. */
    public float minValue, maxValue;
    public EditText minInput, maxInput;

    /** The two inputs start from the chosen range, hinted with the list's bounds; an edit turns a marked input back to black. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setVisibility(View.GONE);
        view.findViewById(R.id.rangeLayout).setVisibility(View.VISIBLE);
        minInput = view.findViewById(R.id.minInput);
        maxInput = view.findViewById(R.id.maxInput);
        for (FilterItem bound : filter.values) {
            // Bounds come from the values labelled "min" and "max"; a missing or unparsable one
            // stays 0.
            if ("min".equals(bound.label)) minValue = parse(bound.value, 0);
            if ("max".equals(bound.label)) maxValue = parse(bound.value, 0);
        }
        // Hints are rounded to whole numbers, so 19.6 shows as 20.
        minInput.setHint(String.format(Locale.US, "%.0f", minValue));
        maxInput.setHint(String.format(Locale.US, "%.0f", maxValue));
        // Only the first chosen item is read, and only when it holds a colon; "10:50" fills the
        // inputs with 10 and 50.
        if (!selectedItems.isEmpty() && selectedItems.get(0).value.contains(":")) {
            minInput.setText(selectedItems.get(0).value.split(":")[0]);
            maxInput.setText(selectedItems.get(0).value.split(":")[1]);
        }
        minInput.addTextChangedListener(new MinRangeTextWatcher(this));
        maxInput.addTextChangedListener(new MaxRangeTextWatcher(this));
        clearButton.setOnClickListener(new MultiActionClickListener(this));
        applyButton.setOnClickListener(v -> apply());
    }

    /**
     * Null or empty text, and any text Float.parseFloat rejects, all give the fallback.
     */
    static float parse(String text, float fallback) {
        try {
            return TextUtils.isEmpty(text) ? fallback : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An empty input stands for its bound; a minimum above the maximum marks both inputs red and keeps the page. */
    public void apply() {
        float min = parse(minInput.getText().toString(), minValue);
        float max = parse(maxInput.getText().toString(), maxValue);
        if (min > max) {
            minInput.setTextColor(0xFFFF0000);
            maxInput.setTextColor(0xFFFF0000);
            return;
        }
        FilterItem range = new FilterItem();
        range.filterId = filterKey;
        range.type = filter.filterType;
        // The value keeps float text, so inputs 10 and 50 give the value "10.0:50.0" and the label
        // "10 - 50".
        range.value = min + ":" + max;
        range.label = String.format(Locale.US, "%.0f - %.0f", min, max);
        // Any earlier choice of this group is removed first, so the host holds one range for it.
        host().removeFilter(filterKey);
        host().selectedFilters.add(range);
        // filtersChanged marks the host's selection as changed; the page then closes through the
        // back action.
        host().filtersChanged = true;
        getActivity().onBackPressed();
    }
}
