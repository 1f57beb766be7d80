/*
 * Holds a sort-state listener that other code sets, and turns the sort button among its own child
 * views on or off.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import helper.SortStateListener;

/** The sort and filter bar over a product list; sorting is offered only while enabled. */
public class QuickSortView extends LinearLayout {
    public SortStateListener sortStateListener;

    public QuickSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSortEnable(boolean enabled) {
        // The layout must contain a sortButton view; otherwise findViewById returns null and this
        // call throws.
        findViewById(com.belrito.R.id.sortButton).setEnabled(enabled);
    }
}
