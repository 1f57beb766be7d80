package com.belrito.theme5.fragment;

import com.belrito.base.fragment.BaseListFragment;


public class Theme5CategoryFragment extends BaseListFragment {
}
