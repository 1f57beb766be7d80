// Stand-in for ExoPlayer's Bundleable creators under another name: RATING is Rating.CREATOR (the kind
// under key "0", the value under key "1"; -1 when the bundle holds none).
package media;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;

public final class MediaCreators {
  public static final Bundleable.Creator RATING =
      bundle -> new Rating(bundle.getInt("0", -1), bundle.getFloat("1", -1f));
}
