// Stand-in for the Facebook SDK's AppEventsLogger.activateApp: no app events are logged.
package sdkevents;

import android.app.Application;

public class WidgetRegistry {
  public static void a(Application application) {
  }
}
