// Stand-in for a UXCam internal screenshot task; d() takes a screen name. Nothing is recorded.
package com.uxcam.internals;

public class fn {
  public static void d(fn task, String screenName) {
  }
}
