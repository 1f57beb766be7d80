package com.belrito.base.activity;

/** The tracking info of an order. */
public class CommonOrderTrackInfoActivity extends BelritoBaseActivity {
}
