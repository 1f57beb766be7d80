// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: the listeners told of a changed SDK key, by name.
package app.session;

import java.util.HashMap;
import java.util.Map;

public class ContextManager {
  public final Map<String, ContextListener> listeners = new HashMap<>();
}
