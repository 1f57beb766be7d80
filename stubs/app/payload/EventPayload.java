// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// calls: one event (header: name, persistent id, session id, SDK key; body: its values) and, as the SDK's
// network client, its JSON form.
package app.payload;

import app.host.RequestHost;
import app.request.RequestFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventPayload {
  public RequestFactory requestFactory;
  public RequestHost requestHost;
  public final Map<String, Object> header = new HashMap<>();
  public final Map<String, Object> body = new HashMap<>();

  public EventPayload(RequestFactory requestFactory, RequestHost requestHost) {
    this.requestFactory = requestFactory;
    this.requestHost = requestHost;
  }

  private EventPayload() {}

  public static EventPayload create(String name, String persistentId, String sessionId) {
    EventPayload payload = new EventPayload();
    payload.header.put("n", name);
    payload.header.put("p", persistentId);
    payload.header.put("s", sessionId);
    return payload;
  }

  public EventPayload withSdkKey(String sdkKey) {
    header.put("sdk", sdkKey);
    return this;
  }

  public EventPayload addExtraParameters(Map<String, Object> extraParameters) {
    body.putAll(extraParameters);
    return this;
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<>();
    map.put("h", header);
    map.put("b", body);
    return map;
  }

  /** JSON of the map; null values are left out. */
  public String serialize(Map<String, Object> map) {
    return new JSONObject(map).toString();
  }
}
