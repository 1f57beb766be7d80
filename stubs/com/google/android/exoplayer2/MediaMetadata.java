// Stand-in for ExoPlayer's MediaMetadata: a media item's descriptive fields, set through its Builder
// (as a bundle decoder fills them) and kept as built. EMPTY has no field set; CREATOR is the app's
// metadata bundle decoder (core.state.MediaBundleDecoder).
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

public class MediaMetadata implements Bundleable {
  public static final MediaMetadata EMPTY = new Builder().build();
  public static final Bundleable.Creator CREATOR = androidx.constraintlayout.core.state.MediaBundleDecoder.DECODER_0;
  public final Builder fields;

  MediaMetadata(Builder fields) {
    this.fields = fields;
  }

  public static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  public static class Builder {
    public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description;
    public CharSequence writer, composer, conductor, genre, compilation, station;
    public Uri mediaUri, artworkUri;
    public byte[] artworkData;
    public Integer artworkDataType, trackNumber, totalTrackCount, folderType, discNumber, totalDiscCount;
    public Integer recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay;
    public Boolean isPlayable;
    public Bundle extras;
    public Rating userRating, overallRating;

    public MediaMetadata build() {
      return new MediaMetadata(this);
    }
  }
}
