// Stand-in for ExoPlayer's player implementation: the track groups it currently plays.
package playback;

public class VideoPlayer {
  public Object trackGroups;
}
