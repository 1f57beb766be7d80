// Stand-in for a UXCam internal task runner; ab_2 is the work it runs.
package com.uxcam.internals;

public final class fo {
  public interface ab_2 {
    void a();
  }
}
