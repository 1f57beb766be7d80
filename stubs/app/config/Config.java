// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: the SDK key, the collector's address (set by the app, never a fixed host), the collector's two
// endpoints and the event that triggers in-app notifications (none unless set).
package app.config;

import app.types.EventType;

public class Config {
  public final String sdkKey;
  public final String collectorUrl;
  public String eventEndpoint = "feed";
  public String inAppEndpoint = "in-app";
  public EventType inAppTriggerEvent;

  public Config(String sdkKey, String collectorUrl) {
    this.sdkKey = sdkKey;
    this.collectorUrl = collectorUrl;
  }
}
