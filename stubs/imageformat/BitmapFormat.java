// Stand-in for Glide's DecodeFormat under another name; hands on to the served DecodeFormat.
package imageformat;

import com.bumptech.glide.load.DecodeFormat;

public enum BitmapFormat {
  /**
   * Glide's DecodeFormat also has PREFER_RGB_565.
   */
  PREFER_ARGB_8888(DecodeFormat.PREFER_ARGB_8888);

  public final DecodeFormat format;

  BitmapFormat(DecodeFormat format) {
    this.format = format;
  }
}
