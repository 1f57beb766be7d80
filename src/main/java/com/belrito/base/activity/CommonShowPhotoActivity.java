package com.belrito.base.activity;

/** A product photo shown full screen. */
public class CommonShowPhotoActivity extends BelritoBaseActivity {
}
