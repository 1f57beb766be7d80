// Stand-in for ExoPlayer's Tracks: the track groups of the current playback.
package tracks;

import com.google.android.exoplayer2.l_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TracksBundle {
  public final List<l_2> groups;

  public TracksBundle(l_2[] groups) {
    this.groups = Collections.unmodifiableList(Arrays.asList(groups));
  }
}
