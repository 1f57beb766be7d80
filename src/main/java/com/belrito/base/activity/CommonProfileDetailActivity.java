package com.belrito.base.activity;

/** The customer's profile. */
public class CommonProfileDetailActivity extends BelritoBaseActivity {
}
