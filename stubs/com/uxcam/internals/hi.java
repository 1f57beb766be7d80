// Stand-in for a UXCam internal start task: a() would set up the session and then releases the
// waiting latch; no session is set up here, so it only releases the latch.
package com.uxcam.internals;

import android.content.Context;
import java.util.concurrent.CountDownLatch;

public class hi {
  public static void a(hi task, ii settings, Context context, CountDownLatch latch) {
    latch.countDown();
  }
}
