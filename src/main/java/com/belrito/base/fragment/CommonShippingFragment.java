package com.belrito.base.fragment;


public class CommonShippingFragment extends BaseFragment {
}
