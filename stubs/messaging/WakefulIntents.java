// Stand-in for Firebase messaging's WakeLockHolder: wake locks held while a wakeful intent is handled,
// released when the intent completes.
package messaging;

import android.content.Intent;
import android.os.PowerManager;
import java.util.Map;
import java.util.WeakHashMap;

public class WakefulIntents {
  static final Map<Intent, PowerManager.WakeLock> held = new WeakHashMap<>();

  public static void complete(Intent intent) {
    PowerManager.WakeLock lock;
    synchronized (held) {
      lock = held.remove(intent);
    }
    if (lock != null && lock.isHeld()) {
      lock.release();
    }
  }
}
