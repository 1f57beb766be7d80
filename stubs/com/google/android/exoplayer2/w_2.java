// Stand-in for ExoPlayer's player under its scrambled name, as the seek buttons use it: S() is the
// current position and Y() seeks to a position (milliseconds). Nothing is played.
package com.google.android.exoplayer2;

public class w_2 {
  public long position;

  public long S() {
    return position;
  }

  public void Y(long positionMs) {
    position = positionMs;
  }
}
