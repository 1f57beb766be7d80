// Stand-in for ExoPlayer's Util device fields: the platform's API level.
package mediautil;

import android.os.Build;

public final class DeviceInfo {
  public static final int SDK_INT = Build.VERSION.SDK_INT;
}
