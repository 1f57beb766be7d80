package com.belrito.base.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/** The barcode scanner's camera screen, held in portrait by the manifest. */
public class CaptureActivityPortrait extends CaptureActivity {
}
