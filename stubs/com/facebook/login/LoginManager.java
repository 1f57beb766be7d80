// Stand-in for the Facebook SDK's LoginManager with its start-activity delegate for an AndroidX
// ActivityResultRegistryOwner: b is the callback manager that login results are handed to.
package com.facebook.login;

import app.tasks.CallbackRegistry;

public class LoginManager {
  public static class AndroidxActivityResultRegistryOwnerStartActivityDelegate {
    public final CallbackRegistry b;

    public AndroidxActivityResultRegistryOwnerStartActivityDelegate(CallbackRegistry callbackManager) {
      this.b = callbackManager;
    }
  }
}
