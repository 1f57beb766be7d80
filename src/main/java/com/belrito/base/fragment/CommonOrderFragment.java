package com.belrito.base.fragment;


public class CommonOrderFragment extends BaseFragment {
}
