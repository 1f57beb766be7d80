package com.belrito.base.activity;

import android.widget.TextView;

/** The search screen over the shop's own search: the query typed and the count of items found. */
public class CommonSearchFilterActivity extends BelritoBaseActivity {
    /** The request code the screen's results are asked for with. */
    public static int defaultRequestCode;
    public String searchQuery;
    public TextView itemCountText;
}
