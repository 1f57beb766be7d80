package com.belrito.base.fragment;

/** The signed-in customer's account screen. */
public class CommonProfileFragment extends BaseFragment {
}
