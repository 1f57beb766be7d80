// Stand-in for zxing-android-embedded's IntentIntegrator under this readable name: captureActivity is
// the capture activity to open; hands on to the served com.google.zxing.integration.android.IntentIntegrator
// (the result comes back to the activity's onActivityResult under IntentIntegrator.REQUEST_CODE).
package app.scanner;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

public class ScanIntentIntegrator extends IntentIntegrator {
  public Class<?> captureActivity;

  public ScanIntentIntegrator(Activity activity) {
    super(activity);
  }

  @Override
  public android.content.Intent createScanIntent() {
    if (captureActivity != null) {
      setCaptureActivity(captureActivity);
    }
    return super.createScanIntent();
  }
}
