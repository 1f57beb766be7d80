// Stand-in for ExoPlayer's VideoSize: the width of the video.
package y4;

public class VideoSizeInfo {
  /**
   * Only the width is kept here, while ExoPlayer's VideoSize also has height, rotation and pixel
   * ratio.
   */
  public final int width;

  public VideoSizeInfo(int width) {
    this.width = width;
  }
}
