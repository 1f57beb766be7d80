// Stand-in for the Facebook SDK's emulator check (named DeviceInfoUtil here): reads the build
// fingerprint, model and product.
package device;

import android.os.Build;

public class DeviceInfoUtil {
  public static boolean isEmulator() {
    return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
        || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.contains("sdk");
  }
}
