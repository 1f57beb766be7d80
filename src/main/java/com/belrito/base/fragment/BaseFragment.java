package com.belrito.base.fragment;

import androidx.fragment.app.Fragment;


public class BaseFragment extends Fragment {
}
