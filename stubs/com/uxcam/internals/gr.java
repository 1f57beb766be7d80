// Stand-in for a UXCam internal session handler under its scrambled name; a() takes a pair and its
// time; the other a() ends a wait on its latch. Nothing is recorded.
package com.uxcam.internals;

import android.util.Pair;

public class gr {
  public static void a(Pair pair, long timestamp) {
  }

  public static void a(gr owner, java.util.concurrent.CountDownLatch latch, String name, boolean success, android.content.Context context) {
    latch.countDown();
  }
}
