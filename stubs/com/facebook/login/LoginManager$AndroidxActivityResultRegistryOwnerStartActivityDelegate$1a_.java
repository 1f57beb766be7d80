// Stand-in for the Facebook SDK's holder of the launcher that the start-activity delegate registers
// for one login (a, cleared after its result).
package com.facebook.login;

import androidx.activity.result.ActivityResultLauncher;

public class LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_ {
  public ActivityResultLauncher<?> a;
}
