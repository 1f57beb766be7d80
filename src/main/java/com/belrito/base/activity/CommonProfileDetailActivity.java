package com.belrito.base.activity;

/** The profile detail screen. */
public class CommonProfileDetailActivity extends BelritoBaseActivity {
}
