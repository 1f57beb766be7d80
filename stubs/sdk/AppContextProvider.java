// Stand-in for FacebookSdk.getApplicationContext and getExecutor under other names: the context given to
// SdkCore.m, the SDK's background executor.
package sdk;

import android.content.Context;

public class AppContextProvider extends SdkCore {
  public static Context getContext() {
    return applicationContext;
  }

  public static Context getApplicationContext() {
    return applicationContext;
  }

  public static java.util.concurrent.Executor getExecutor() {
    return executor;
  }
}
