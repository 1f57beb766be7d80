// Stand-in for ExoPlayer's MediaCodecInfo under its scrambled name: a is the codec's name.
package com.google.android.exoplayer2.mediacodec;

public final class d_2 {
  public final String a;

  public d_2(String name) {
    a = name;
  }
}
