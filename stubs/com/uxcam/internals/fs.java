// Stand-in for a UXCam internal task runner; a() runs one ft step. Nothing is recorded.
package com.uxcam.internals;

public class fs {
  public static void a(fs runner, ft step) {
  }
}
