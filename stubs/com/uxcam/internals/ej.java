// Stand-in for a UXCam internal callback that receives a captured screenshot.
package com.uxcam.internals;

import android.graphics.Bitmap;

public interface ej {
  void a(Bitmap bitmap);
}
