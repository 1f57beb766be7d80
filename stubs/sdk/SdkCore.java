// Stand-in for the Facebook SDK's FacebookSdk under scrambled member names: o sets the application
// id, m initializes with the application context, j tells whether that happened, e is the SDK's
// background executor, u the auto-init flag. Nothing goes to the network.
package sdk;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SdkCore {
  public static volatile boolean u;
  public static volatile String applicationId;
  public static volatile Context applicationContext;
  public static volatile boolean initialized;
  public static final Executor executor = Executors.newCachedThreadPool();

  public static boolean j() {
    return initialized;
  }

  public static void o(String id) {
    applicationId = id;
  }

  /**
   * Only keeps the context and sets the flag; FacebookSdk's initialize also loads the manifest's
   * settings.
   */
  public static void m(Context context) {
    applicationContext = context.getApplicationContext();
    initialized = true;
  }

  public static Executor e() {
    return executor;
  }
}
