// Stand-in for a UXCam internal screenshot task; d() takes a screen name, b() a captured
// bitmap, then runs the callback; a() hands a captured bitmap to its handler when the capture
// succeeded, as c() does for a capture of an activity. Nothing is recorded.
package com.uxcam.internals;

public class fn {
  public static void d(fn task, String screenName) {
  }

  public static void b(fn task, android.graphics.Bitmap bitmap, cj callback) {
    callback.a();
  }

  public static void a(fn task, android.graphics.Bitmap bitmap, fy details, ej handler, boolean success) {
    if (success) {
      handler.a(bitmap);
    }
  }

  public static void c(fn task, android.app.Activity activity, ej handler, boolean success, android.graphics.Bitmap bitmap) {
    if (success) {
      handler.a(bitmap);
    }
  }
}
