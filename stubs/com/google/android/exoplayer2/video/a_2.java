// Stand-in for ExoPlayer's ColorInfo under a scrambled name: colour space, range and transfer of a
// video, with its HDR static info; rebuilt from a Bundle keyed by the base-36 field numbers (c).
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.f_2;

public final class a_2 implements f_2 {
  public final int colorSpace;
  public final int colorRange;
  public final int colorTransfer;
  public final byte[] hdrStaticInfo;

  public a_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    this.colorSpace = colorSpace;
    this.colorRange = colorRange;
    this.colorTransfer = colorTransfer;
    this.hdrStaticInfo = hdrStaticInfo;
  }

  public static String c(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
