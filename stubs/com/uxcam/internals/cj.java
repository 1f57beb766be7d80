// Stand-in for a UXCam internal callback run once its work is done.
package com.uxcam.internals;

public interface cj {
  void a();
}
