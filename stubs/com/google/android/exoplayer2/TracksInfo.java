// Stand-in for ExoPlayer's TracksInfo: TrackGroupInfo is one track group with, per track, its
// support level and whether it is selected, and the group's track type.
package com.google.android.exoplayer2;

import tracks.MediaTrackGroup;

public final class TracksInfo {
  public static final class TrackGroupInfo implements Bundleable {
    public final MediaTrackGroup trackGroup;
    public final int[] trackSupport;
    public final int trackType;
    public final boolean[] trackSelected;

    public TrackGroupInfo(MediaTrackGroup trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
      this.trackGroup = trackGroup;
      this.trackSupport = trackSupport.clone();
      this.trackType = trackType;
      this.trackSelected = trackSelected.clone();
    }

    public static String keyForField(int field) {
      return Integer.toString(field, Character.MAX_RADIX);
    }
  }
}
