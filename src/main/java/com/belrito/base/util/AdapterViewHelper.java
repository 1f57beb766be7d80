/*
 * A single public field holding a RecyclerView adapter, set and read by callers.
 */
package com.belrito.base.util;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the list adapter whose rows are refreshed once a load completes. */
public class AdapterViewHelper {
    public RecyclerView.Adapter adapter;
}
