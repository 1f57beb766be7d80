package com.belrito.base.activity;

/** One order of the customer. */
public class CommonOrderDetailActivity extends BelritoBaseActivity {
}
