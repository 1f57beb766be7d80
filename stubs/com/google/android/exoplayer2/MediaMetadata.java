// Stand-in for ExoPlayer's MediaMetadata; the callers only pass it on.
package com.google.android.exoplayer2;

public class MediaMetadata {
  public static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
