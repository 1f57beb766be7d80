// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: the context the device details are looked up in.
package app.sender;

import android.content.Context;

public class DeviceInfo {
  public final Context context;

  public DeviceInfo(Context context) {
    this.context = context;
  }
}
