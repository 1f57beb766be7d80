// Stand-in for Firebase Analytics: the code logs through its inner client (a.zzy). Events go to the Android
// log only; nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
  public final Client a = new Client();

  public static class Client {
    public void zzy(String name, Bundle params) {
      Log.i("FA", name + " " + params);
    }
  }
}
