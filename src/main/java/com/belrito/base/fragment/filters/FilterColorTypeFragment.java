package com.belrito.base.fragment.filters;

import com.belrito.base.fragment.BaseFragment;


public class FilterColorTypeFragment extends BaseFragment {
    public static final int DEFAULT_SELECTION = 0;
    public String filterKey;
    public java.util.ArrayList<search.result.FilterItem> selectedItems = new java.util.ArrayList<>();
    /** The chosen colours, and the list that shows them. */
    public java.util.ArrayList<search.result.FilterItem> selectedColors = selectedItems;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
}
