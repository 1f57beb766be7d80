// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: the event kinds that can trigger the in-app notifications.
package app.types;

public enum EventType {
  PageViewEvent
}
