// Stand-in for a UXCam internal under its scrambled name; ac_2 is its listener that gets a pair
// with the time it was taken.
package com.uxcam.internals;

import android.util.Pair;

public class aa_2 {
  public interface ac_2 {
    void a(Pair pair, long timestamp);
  }
}
