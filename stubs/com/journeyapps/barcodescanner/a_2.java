// Stand-in for zxing-android-embedded's CaptureManager (scrambled a_2): a is the scanning
// activity, d whether the frame is saved with the result, a() closes the screen; a_2.a is the
// decode callback bound to its manager.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class a_2 {
  public final Activity a;
  public boolean d;

  public a_2(Activity activity) {
    a = activity;
  }

  public void a() {
    a.finish();
  }

  public static class a {
    public final a_2 owner;

    public a(a_2 owner) {
      this.owner = owner;
    }
  }
}
