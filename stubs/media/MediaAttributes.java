// Stand-in for ExoPlayer's AudioAttributes: content type, flags, usage and capture policy of the
// audio, each stored in a Bundle under its field number.
package media;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class MediaAttributes implements Bundleable {
  public final int contentType;
  public final int flags;
  public final int usage;
  public final int allowedCapturePolicy;
  /**
   * Passed in here; ExoPlayer builds the platform attributes itself, lazily, from these fields.
   */
  public final android.media.AudioAttributes platformAttributes;

  public MediaAttributes(int contentType, int flags, int usage, int allowedCapturePolicy,
      android.media.AudioAttributes platformAttributes) {
    this.contentType = contentType;
    this.flags = flags;
    this.usage = usage;
    this.allowedCapturePolicy = allowedCapturePolicy;
    this.platformAttributes = platformAttributes;
  }

  public static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
