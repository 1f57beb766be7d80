// Stand-in for ExoPlayer's Timeline under its scrambled name: d_2 is a window, b_2 a period, c_2 a
// timeline rebuilt from Bundles (its windows, periods and shuffle order); a() reads a list of
// Bundles handed over through a binder.
package com.google.android.exoplayer2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.common.collect.j0_2;
import com.google.common.collect.r_2;
import java.util.List;

public abstract class a0_2 implements f_2 {
  public static String s(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  /** The Bundles behind a binder (ExoPlayer's BundleListRetriever), each through the creator. */
  public static <T> r_2<T> a(f_2.a_2<T> creator, IBinder binder) {
    // In this stub, a binder that is not a BundleList gives an empty list. ExoPlayer's
    // BundleListRetriever instead fetches the Bundles from any binder through transact calls.
    if (!(binder instanceof BundleList)) {
      return (r_2<T>) (r_2) j0_2.l;
    }
    List<Bundle> bundles = ((BundleList) binder).bundles;
    Object[] items = new Object[bundles.size()];
    for (int i = 0; i < items.length; i++) {
      items[i] = creator.e(bundles.get(i));
    }
    return new j0_2<>(items);
  }

  public static final class BundleList extends Binder {
    public final List<Bundle> bundles;

    public BundleList(List<Bundle> bundles) {
      this.bundles = bundles;
    }
  }

  public static final class d_2 implements f_2 {
    public static final Object z = new Object();
    public static final f_2.a_2<d_2> B = bundle -> {
      d_2 window = new d_2();
      Bundle item = bundle.getBundle(d(1));
      Bundle live = bundle.getBundle(d(7));
      window.e(z, item == null ? null : p_2.m.e(item), null, bundle.getLong(d(2), -9223372036854775807L),
          bundle.getLong(d(3), -9223372036854775807L), bundle.getLong(d(4), -9223372036854775807L),
          bundle.getBoolean(d(5), false), bundle.getBoolean(d(6), false), live == null ? null : p_2.g_2.n.e(live),
          bundle.getLong(d(9), 0L), bundle.getLong(d(10), -9223372036854775807L), bundle.getInt(d(11), 0),
          bundle.getInt(d(12), 0), bundle.getLong(d(13), 0L));
      window.s = bundle.getBoolean(d(8), false);
      return window;
    };

    public Object uid;
    public p_2 mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public p_2.g_2 liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;
    /** Whether this is a placeholder until the real window is known. */
    public boolean s;

    public static String d(int field) {
      return Integer.toString(field, Character.MAX_RADIX);
    }

    public d_2 e(Object uid, p_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
        long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, p_2.g_2 liveConfiguration,
        long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
      this.uid = uid;
      this.mediaItem = mediaItem;
      this.manifest = manifest;
      this.presentationStartTimeMs = presentationStartTimeMs;
      this.windowStartTimeMs = windowStartTimeMs;
      this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
      this.isSeekable = isSeekable;
      this.isDynamic = isDynamic;
      this.liveConfiguration = liveConfiguration;
      this.defaultPositionUs = defaultPositionUs;
      this.durationUs = durationUs;
      this.firstPeriodIndex = firstPeriodIndex;
      this.lastPeriodIndex = lastPeriodIndex;
      this.positionInFirstPeriodUs = positionInFirstPeriodUs;
      this.s = false;
      return this;
    }
  }

  public static final class b_2 implements f_2 {
    public static final f_2.a_2<b_2> o = bundle -> {
      Bundle ads = bundle.getBundle(f(4));
      b_2 period = new b_2();
      period.g(null, null, bundle.getInt(f(0), 0), bundle.getLong(f(1), -9223372036854775807L),
          bundle.getLong(f(2), 0L), ads == null ? AdPlaybackState.n : AdPlaybackState.p.e(ads),
          bundle.getBoolean(f(3)));
      return period;
    };

    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdPlaybackState adPlaybackState;
    public boolean isPlaceholder;

    public static String f(int field) {
      return Integer.toString(field, Character.MAX_RADIX);
    }

    public b_2 g(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
        AdPlaybackState adPlaybackState, boolean isPlaceholder) {
      this.id = id;
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.durationUs = durationUs;
      this.positionInWindowUs = positionInWindowUs;
      this.adPlaybackState = adPlaybackState;
      this.isPlaceholder = isPlaceholder;
      return this;
    }
  }

  public static final class c_2 extends a0_2 {
    public final r_2<d_2> windows;
    public final r_2<b_2> periods;
    public final int[] shuffledWindowIndices;

    public c_2(r_2<d_2> windows, r_2<b_2> periods, int[] shuffledWindowIndices) {
      // There is no check here that shuffledWindowIndices has one entry per window, unlike
      // ExoPlayer's RemotableTimeline, which requires the two lengths to match.
      this.windows = windows;
      this.periods = periods;
      this.shuffledWindowIndices = shuffledWindowIndices;
    }
  }
}
