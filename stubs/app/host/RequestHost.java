// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// builds: a kinded part of the SDK's network client, held by EventPayload (EventTracker builds kind 3).
package app.host;

public class RequestHost {
  public final int kind;

  public RequestHost(int kind) {
    this.kind = kind;
  }
}
