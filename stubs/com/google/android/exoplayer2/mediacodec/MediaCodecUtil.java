// Stand-in for ExoPlayer's MediaCodecUtil: a is the pattern of a codec profile number ("avc1.42"
// style suffixes), f_2 scores a codec so that the decoders can be ranked.
package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
  public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

  public interface f_2 {
    int d(Object codecInfo);
  }
}
