package com.belrito.base.fragment;

import android.view.View;


public class AllCollectionType2Fragment extends BaseFragment {
    /** The loading views; the skeleton covers the list until the first page is in. */
    public View loadingLayout;
    public Object skeletonScreen;
    /** The menu whose collections are listed, and the page loaded last. */
    public String categoryId;
    public int page;

    /** The context the fragment's buttons open screens from. */
    public android.content.Context appContext;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        appContext = context;
    }
}
