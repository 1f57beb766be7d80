package com.belrito.base.activity;

import com.belrito.base.adapter.ReviewListAdapter;

public class CommonReviewListActivity extends BelritoBaseActivity {
    public final ReviewListAdapter reviewAdapter = new ReviewListAdapter();
}
