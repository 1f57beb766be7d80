package com.belrito.base.fragment.filters;

import com.belrito.base.fragment.BaseFragment;


public class FilterVendorTypeFragment extends BaseFragment {
    public static final int DEFAULT_SELECTION = 0;
    public String filterKey;
    public java.util.ArrayList<search.result.FilterItem> selectedItems = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView recyclerView;
}
