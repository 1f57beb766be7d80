package com.belrito.base.activity;

/** The barcode scanner's screen, held in portrait. */
public class CaptureActivityPortrait extends BelritoBaseActivity {
}
