// Stand-in for ExoPlayer's PercentageRating: a rating of the percentage kind (1), unset (-1) or a
// percentage. CREATOR is the app's decoder of its Bundle (core.state.OrderSerializer, kind 1).
package com.google.android.exoplayer2;

public final class PercentageRating extends Rating {
  public static final Bundleable.Creator<PercentageRating> CREATOR =
      androidx.constraintlayout.core.state.OrderSerializer.PLAYBACK_SPEED;

  public PercentageRating() {
    this(-1f);
  }

  public PercentageRating(float percent) {
    super(1, percent);
  }
}
