// Stand-in for a UXCam internal session-name handler under its scrambled name; ab_2 is its callback.
// No session is recorded, so each call does nothing.
package com.uxcam.internals;

import java.util.List;

public class gu {
  public interface ab_2 {
    void a(String value);
  }

  public static void a(String value) {
  }

  public static void a(gu handler, String stored, String value) {
  }

  public static void b(List<?> list, String value) {
  }
}
