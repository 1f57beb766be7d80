package com.belrito.base.fragment;

/** The form that edits the signed-in customer's name, email and phone. */
public class CommonEditProfileFragment extends BaseFragment {
}
