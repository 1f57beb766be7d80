// Stand-in for a UXCam internal screen capturer with aa_2, the receiver of a captured bitmap.
package com.uxcam.internals;

import android.graphics.Bitmap;

public class dq {
  public interface aa_2 {
    void a(Bitmap bitmap);
  }
}
