package com.belrito.base.fragment;


public class AllCollectionType3Fragment extends BaseFragment {
}
