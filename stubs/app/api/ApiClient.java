// Stand-in for a part of the SA analytics SDK's push module (io.relevantbox, not served by a registry) that
// app.push.PushEventTracker calls: posts a serialized event to one endpoint of the collector, under the SDK key.
package app.api;

import app.http.HttpTransport;

public class ApiClient {
  public final String sdkKey;
  public final String collectorUrl;

  public ApiClient(String sdkKey, String collectorUrl) {
    this.sdkKey = sdkKey;
    this.collectorUrl = collectorUrl;
  }

  public void post(String payload, String endpoint) {
    new HttpTransport().post(collectorUrl + "/" + endpoint + "/" + sdkKey, payload);
  }
}
