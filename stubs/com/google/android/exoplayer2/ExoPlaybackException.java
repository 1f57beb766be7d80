// Stand-in for ExoPlayer's ExoPlaybackException, rebuilt from a Bundle: the error code and
// message stored under the base-36 field numbers 0 and 1.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class ExoPlaybackException extends Exception implements f_2 {
  public final int errorCode;

  public ExoPlaybackException(Bundle bundle) {
    // Only the error code and message are read here, whereas ExoPlayer's own ExoPlaybackException
    // also restores the error type, renderer details and timestamp from the Bundle.
    super(bundle.getString(DeviceInfo.a(1)));
    errorCode = bundle.getInt(DeviceInfo.a(0), 1000);
  }
}
