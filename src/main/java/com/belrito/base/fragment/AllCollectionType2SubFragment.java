package com.belrito.base.fragment;


public class AllCollectionType2SubFragment extends BaseFragment {
}
