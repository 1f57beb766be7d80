// Stand-in for the Facebook SDK's AppEventsLogger: the code logs through its loggerImpl. Events go to the
// Android log only; nothing is sent.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
  public final Impl loggerImpl = new Impl();

  public static class Impl {
    public void logEvent(String name, double valueToSum, Bundle parameters) {
      Log.i("FBAppEvents", name + " " + valueToSum + " " + parameters);
    }
  }
}
