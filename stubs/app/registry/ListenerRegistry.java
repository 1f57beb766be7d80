// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// builds: the listeners of the tracked events (EventTracker adds the in-app handler when page views
// trigger in-app notifications).
package app.registry;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
  public final int kind;
  public final List<Object> listeners = new ArrayList<>();

  public ListenerRegistry(int kind) {
    this.kind = kind;
  }
}
