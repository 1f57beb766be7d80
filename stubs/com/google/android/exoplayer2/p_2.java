// Stand-in for ExoPlayer's MediaItem under its scrambled name: its id and live configuration
// (g_2); m and g_2.n rebuild them from their Bundles. d_2 is its clipping configuration (start and end
// position, relative to the default position, starts at a key frame only) with its builder a_2.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class p_2 implements f_2 {
  public static final f_2.a_2<p_2> m = bundle -> {
    // Only the id and live configuration are read back, whereas ExoPlayer's MediaItem also
    // restores its metadata and clipping from the Bundle.
    Bundle live = bundle.getBundle(Integer.toString(1, Character.MAX_RADIX));
    return new p_2(bundle.getString(Integer.toString(0, Character.MAX_RADIX), ""),
        live == null ? g_2.UNSET : g_2.n.e(live));
  };

  public final String mediaId;
  public final g_2 liveConfiguration;

  public p_2(String mediaId, g_2 liveConfiguration) {
    this.mediaId = mediaId;
    this.liveConfiguration = liveConfiguration;
  }

  public static final class g_2 implements Bundleable {
    public static final g_2 UNSET = new g_2(-9223372036854775807L, -9223372036854775807L,
        -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
    public static final f_2.a_2<g_2> n = bundle -> new g_2(bundle.getLong(a(0), -9223372036854775807L),
        bundle.getLong(a(1), -9223372036854775807L), bundle.getLong(a(2), -9223372036854775807L),
        bundle.getFloat(a(3), -3.4028235E38f), bundle.getFloat(a(4), -3.4028235E38f));

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public g_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
      this.targetOffsetMs = targetOffsetMs;
      this.minOffsetMs = minOffsetMs;
      this.maxOffsetMs = maxOffsetMs;
      this.minPlaybackSpeed = minPlaybackSpeed;
      this.maxPlaybackSpeed = maxPlaybackSpeed;
    }

    public static String a(int field) {
      return Integer.toString(field, Character.MAX_RADIX);
    }
  }

  public static class d_2 implements Bundleable {
    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    d_2(a_2 b) {
      startPositionMs = b.a;
      endPositionMs = b.b;
      relativeToLiveWindow = b.c;
      relativeToDefaultPosition = b.d;
      startsAtKeyFrame = b.e;
    }

    public static String a(int field) {
      return Integer.toString(field, Character.MAX_RADIX);
    }

    public static class a_2 {
      /**
       * These fields are set directly with no range check. In ExoPlayer's
       * ClippingConfiguration.Builder, the setters reject a negative start, and reject an end that
       * is negative unless it is the end-of-source value Long.MIN_VALUE.
       */
      public long a;
      public long b = Long.MIN_VALUE;
      public boolean c, d, e;

      public d_2 a() {
        return new d_2(this);
      }
    }
  }
}
