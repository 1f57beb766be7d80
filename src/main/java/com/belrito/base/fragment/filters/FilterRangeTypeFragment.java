package com.belrito.base.fragment.filters;

import com.belrito.base.fragment.BaseFragment;


public class FilterRangeTypeFragment extends BaseFragment {
}
