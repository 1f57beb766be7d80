// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// calls: told when the SDK key (and so the session) changed.
package app.session;

public interface ContextListener {
  void onChange();
}
