package com.belrito.base.fragment;


public class BaseListFragment extends BaseFragment {
}
