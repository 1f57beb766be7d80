// Stand-in for ExoPlayer's TrackGroup: an id and the formats (as Bundles) of tracks that carry the
// same content; CREATOR reads it back from its Bundle.
package tracks;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import java.util.ArrayList;
import java.util.List;

public final class MediaTrackGroup implements Bundleable {
  public static final Bundleable.Creator CREATOR = bundle -> {
    List<Bundle> formats = bundle.getParcelableArrayList(keyForField(0));
    return new MediaTrackGroup(bundle.getString(keyForField(1), ""),
        formats == null ? new ArrayList<>() : formats);
  };

  public final String id;
  public final List<Bundle> formats;
  public final int length;

  /**
   * An empty format list is accepted here, unlike ExoPlayer's TrackGroup, which rejects a group
   * without formats.
   */
  public MediaTrackGroup(String id, List<Bundle> formats) {
    this.id = id;
    this.formats = formats;
    this.length = formats.size();
  }

  public static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
