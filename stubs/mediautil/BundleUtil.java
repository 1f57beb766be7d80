// Stand-in for ExoPlayer's BundleUtil: the binder stored in a Bundle under a key.
package mediautil;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleUtil {
  public static IBinder getBinder(Bundle bundle, String key) {
    return bundle.getBinder(key);
  }
}
