package com.belrito.base.fragment.filters;

import android.widget.EditText;

import com.belrito.base.fragment.BaseFragment;


public class FilterRangeTypeFragment extends BaseFragment {
    public static final int DEFAULT_SELECTION = 0;
    public String filterKey;
    /** The price bounds of the list, shown as hints of the two inputs. */
    public float minValue, maxValue;
    public EditText minInput, maxInput;
}
