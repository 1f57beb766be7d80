// Stand-in for ExoPlayer's AdPlaybackState: the ad groups of a period, by their times; n is the
// state without ads and p rebuilds one from its Bundle.
package com.google.android.exoplayer2.source.ads;

import android.os.Bundle;
import com.google.android.exoplayer2.f_2;

public final class AdPlaybackState implements f_2 {
  public static final AdPlaybackState n = new AdPlaybackState(new long[0]);
  public static final f_2.a_2<AdPlaybackState> p = bundle -> {
    long[] times = bundle.getLongArray(Integer.toString(1, Character.MAX_RADIX));
    return times == null ? n : new AdPlaybackState(times);
  };

  public final long[] adGroupTimesUs;

  public AdPlaybackState(long[] adGroupTimesUs) {
    this.adGroupTimesUs = adGroupTimesUs;
  }
}
