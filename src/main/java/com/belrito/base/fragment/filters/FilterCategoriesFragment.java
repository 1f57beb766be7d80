package com.belrito.base.fragment.filters;

import com.belrito.base.fragment.BaseFragment;


public class FilterCategoriesFragment extends BaseFragment {
    public static final int CLASS_INIT = 0;
    public android.view.View progressBar;
}
