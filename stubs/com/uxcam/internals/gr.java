// Stand-in for a UXCam internal session handler under its scrambled name; a() takes a pair and its
// time. Nothing is recorded.
package com.uxcam.internals;

import android.util.Pair;

public class gr {
  public static void a(Pair pair, long timestamp) {
  }
}
