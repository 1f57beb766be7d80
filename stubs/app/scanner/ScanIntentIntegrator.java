// Stand-in for zxing-android-embedded's IntentIntegrator (not served under this name): initiateScan
// starts the capture activity for a result under the integrator's request code, with the
// orientation lock as an extra.
package app.scanner;

import android.app.Activity;
import android.content.Intent;

public class ScanIntentIntegrator {
  public static final int REQUEST_CODE = 0x0000c0de;
  private final Activity activity;
  public Class<?> captureActivity;
  private boolean orientationLocked = true;

  public ScanIntentIntegrator(Activity activity) {
    this.activity = activity;
  }

  public ScanIntentIntegrator setOrientationLocked(boolean locked) {
    orientationLocked = locked;
    return this;
  }

  public void initiateScan() {
    Intent intent = new Intent(activity, captureActivity);
    intent.setAction("com.google.zxing.client.android.SCAN");
    intent.putExtra("SCAN_ORIENTATION_LOCKED", orientationLocked);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }
}
