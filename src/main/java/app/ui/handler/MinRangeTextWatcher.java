/*
 * A text watcher for the range filter's minimum input: on every text change it sets that field's
 * text color to a fixed value, and its before and after callbacks do nothing.
 */
package app.ui.handler;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrito.base.fragment.filters.FilterRangeTypeFragment;

public class MinRangeTextWatcher implements TextWatcher {

    public final FilterRangeTypeFragment fragment;

    public MinRangeTextWatcher(FilterRangeTypeFragment filterRangeTypeFragment) {
        this.fragment = filterRangeTypeFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This fires for each edit, including text set from code, so any other color set on the
        // field lasts only until the next change.
        this.fragment.minInput.setTextColor(-16777216);
    }
}
