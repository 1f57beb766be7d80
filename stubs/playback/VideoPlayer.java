// Stand-in for ExoPlayer's player implementation (the scrambled w_2 the seek buttons take, and Player):
// the track groups it currently plays, its track selection parameters, whether it plays, and its
// playback position (seeks stay within 0 and the duration when known).
package playback;

import com.google.android.exoplayer2.Player;

public class VideoPlayer extends com.google.android.exoplayer2.w_2 implements Player {
  public Object trackGroups;
  public com.google.android.exoplayer2.trackselection.f_2 parameters = new com.google.android.exoplayer2.trackselection.f_2();
  /** The media's length in ms; negative while unknown. */
  public long duration = -1;
  /** The media handed to the player, and whether it is playing it. */
  public Object media;
  public boolean playing;

  @Override
  public com.google.android.exoplayer2.trackselection.f_2 L() {
    return parameters;
  }

  @Override
  public void y(com.google.android.exoplayer2.trackselection.f_2 parameters) {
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

  public void play(Object media) {
    this.media = media;
    playing = media != null;
  }

  public void pause() {
    playing = false;
  }
}
