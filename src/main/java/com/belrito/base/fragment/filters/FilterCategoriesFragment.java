package com.belrito.base.fragment.filters;

import com.belrito.base.fragment.BaseFragment;


public class FilterCategoriesFragment extends BaseFragment {
}
