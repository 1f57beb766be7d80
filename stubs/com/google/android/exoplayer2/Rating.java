// Stand-in for ExoPlayer's Rating: a media item's rating, its kind (heart, percentage, stars, thumbs) and
// value as media.MediaCreators.RATING reads them from a bundle.
package com.google.android.exoplayer2;

public class Rating implements Bundleable {
  public final int ratingType;
  public final float value;

  public Rating(int ratingType, float value) {
    this.ratingType = ratingType;
    this.value = value;
  }
}
