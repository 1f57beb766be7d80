// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: whether the session start has been sent.
package app.session;

public enum SessionStatus {
  SESSION_INITIALIZED,
  SESSION_STARTED
}
