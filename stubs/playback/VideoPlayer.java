// Stand-in for ExoPlayer's player implementation: the track groups it currently plays, its track
// selection parameters and its playback position (seeks stay within 0 and the duration when known).
package playback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.f_2;

public class VideoPlayer implements Player {
  public Object trackGroups;
  public f_2 parameters = new f_2();
  public long position;
  /** The media's length in ms; negative while unknown. */
  public long duration = -1;

  @Override
  public f_2 L() {
    return parameters;
  }

  @Override
  public void y(f_2 parameters) {
    this.parameters = parameters;
  }

  @Override
  public long S() {
    return position;
  }

  @Override
  public void Y(long positionMs) {
    position = Math.max(0, duration < 0 ? positionMs : Math.min(positionMs, duration));
  }
}
