// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// calls: sends a serialized event to one endpoint of the collector, under the SDK key.
package app.sender;

import app.http.HttpTransport;

public class EventSender {
  public final HttpTransport transport;
  public final String sdkKey;
  public final String collectorUrl;
  public final String endpoint;

  public EventSender(HttpTransport transport, String sdkKey, String collectorUrl, String endpoint) {
    this.transport = transport;
    this.sdkKey = sdkKey;
    this.collectorUrl = collectorUrl;
    this.endpoint = endpoint;
  }

  public void send(String payload) {
    transport.post(collectorUrl + "/" + endpoint + "/" + sdkKey, payload);
  }
}
