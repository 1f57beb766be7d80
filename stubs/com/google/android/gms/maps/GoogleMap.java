// Stand-in for Google Maps' GoogleMap (not on Maven Central): its snapshot callback.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

public class GoogleMap {
  public interface SnapshotReadyCallback {
    void onSnapshotReady(Bitmap snapshot);
  }
}
