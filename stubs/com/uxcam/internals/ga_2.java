// Stand-in for a UXCam internal screenshot/upload job under its scrambled name. No session is
// recorded or sent, so each call does nothing.
package com.uxcam.internals;

import android.graphics.Bitmap;
import java.util.List;

public class ga_2 {
  public static void a(Bitmap bitmap) {
  }

  public static void a(ga_2 job, List<?> events, fz context, ej listener) {
  }

  public static void b(ga_2 job, ej listener, Bitmap bitmap) {
  }
}
