package com.belrito.base.activity;

/** The barcode capture screen held upright; the scan issue gives it its camera view. */
public class CaptureActivityPortrait extends BelritoBaseActivity {
}
