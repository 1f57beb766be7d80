// Stand-in for ExoPlayer's AdPlaybackState: the ad groups of a period, by their times; n is the
// state without ads and p rebuilds one from its Bundle. a_2 is one ad group (its time and ad
// count), o rebuilds one from its Bundle; b gives the Bundle key of a field (base 36).
package com.google.android.exoplayer2.source.ads;

import android.os.Bundle;
import com.google.android.exoplayer2.f_2;

public final class AdPlaybackState implements f_2 {
  public static final AdPlaybackState n = new AdPlaybackState(new long[0]);
  public static final f_2.a_2<AdPlaybackState> p = bundle -> {
    // Only a long array of group times is read here, and a missing one gives n. ExoPlayer's
    // AdPlaybackState reads its ad groups as a list of Bundles, and also restores the resume
    // position, content duration and removed group count.
    long[] times = bundle.getLongArray(Integer.toString(1, Character.MAX_RADIX));
    return times == null ? n : new AdPlaybackState(times);
  };

  public final long[] adGroupTimesUs;
  public final Object adsId;
  public final a_2[] adGroups;
  public final long adResumePositionUs;
  public final long contentDurationUs;
  public final int removedAdGroupCount;

  public AdPlaybackState(long[] adGroupTimesUs) {
    this(null, groups(adGroupTimesUs), 0L, -9223372036854775807L, 0);
  }

  public AdPlaybackState(Object adsId, a_2[] adGroups, long adResumePositionUs, long contentDurationUs,
      int removedAdGroupCount) {
    this.adsId = adsId;
    this.adGroups = adGroups;
    this.adResumePositionUs = adResumePositionUs;
    this.contentDurationUs = contentDurationUs;
    this.removedAdGroupCount = removedAdGroupCount;
    adGroupTimesUs = new long[adGroups.length];
    for (int i = 0; i < adGroups.length; i++) {
      adGroupTimesUs[i] = adGroups[i].timeUs;
    }
  }

  private static a_2[] groups(long[] timesUs) {
    a_2[] groups = new a_2[timesUs.length];
    for (int i = 0; i < timesUs.length; i++) {
      groups[i] = new a_2(timesUs[i], -1);
    }
    return groups;
  }

  public static String b(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  public static final class a_2 implements f_2 {
    public static final f_2.a_2<AdPlaybackState.a_2> o =
        bundle -> new AdPlaybackState.a_2(bundle.getLong(b(0)), bundle.getInt(b(1), -1));

    public final long timeUs;
    public final int count;

    public a_2(long timeUs, int count) {
      this.timeUs = timeUs;
      this.count = count;
    }
  }
}
