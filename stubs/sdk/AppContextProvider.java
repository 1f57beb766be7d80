// Stand-in for FacebookSdk.getApplicationContext under other names: the context given to SdkCore.m.
package sdk;

import android.content.Context;

public class AppContextProvider extends SdkCore {
  public static Context getContext() {
    return applicationContext;
  }

  public static Context getApplicationContext() {
    return applicationContext;
  }
}
