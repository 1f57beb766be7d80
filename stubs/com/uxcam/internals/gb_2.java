// Stand-in for UXCam's internal screenshot hand-off (scrambled com.uxcam.internals.gb_2): the
// latest captured frame is kept; nothing is recorded or uploaded.
package com.uxcam.internals;

import android.graphics.Bitmap;

public final class gb_2 {
  public static volatile Bitmap latest;

  private gb_2() {
  }

  public static void a(Bitmap bitmap) {
    latest = bitmap;
  }
}
