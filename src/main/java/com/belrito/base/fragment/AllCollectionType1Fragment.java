package com.belrito.base.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class AllCollectionType1Fragment extends BaseFragment {
    /** The loading views; the skeleton covers the list until the first page is in. */
    public View loadingLayout;
    public Object skeletonScreen;
    /** The menu whose collections are listed, and the page loaded last. */
    public String categoryId;
    public int page;
    public List categories = new ArrayList<>();
}
