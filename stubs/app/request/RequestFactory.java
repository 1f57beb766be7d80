// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// builds: a kinded part of the SDK's network client, held by EventPayload (EventTracker builds kind 1).
package app.request;

public class RequestFactory {
  public final int kind;

  public RequestFactory(int kind) {
    this.kind = kind;
  }
}
