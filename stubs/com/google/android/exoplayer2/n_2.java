// Stand-in for ExoPlayer's heart rating under its scrambled name: unrated, or rated with or without
// a heart; a(field) is the Bundle key of a field (its number in base 36).
package com.google.android.exoplayer2;

public final class n_2 implements Bundleable {
  public final boolean rated;
  public final boolean heart;

  public n_2() {
    rated = false;
    heart = false;
  }

  public n_2(boolean heart) {
    rated = true;
    this.heart = heart;
  }

  public static String a(int field) {
    return Integer.toString(field, 36);
  }
}
