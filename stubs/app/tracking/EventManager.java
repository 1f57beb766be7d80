// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// calls (EventTracker.getTracker()): an event by name with its values, sent to the collector's event
// endpoint under the installation's and session's ids.
package app.tracking;

import app.bootstrap.LogUtil;
import app.payload.EventPayload;
import app.registry.ListenerRegistry;
import app.sender.EventSender;
import app.session.PreferenceStore;
import app.session.SessionState;

import java.util.Map;

public class EventManager {
  public final PreferenceStore preferenceStore;
  public final SessionState sessionState;
  public final EventSender eventSender;
  public final EventPayload networkClient;
  public final ListenerRegistry listenerRegistry;

  public EventManager(PreferenceStore preferenceStore, SessionState sessionState, EventSender eventSender,
      EventPayload networkClient, ListenerRegistry listenerRegistry) {
    this.preferenceStore = preferenceStore;
    this.sessionState = sessionState;
    this.eventSender = eventSender;
    this.networkClient = networkClient;
    this.listenerRegistry = listenerRegistry;
  }

  public void trackEvent(String name, Map<String, Object> params) {
    try {
      EventPayload payload = EventPayload.create(name, preferenceStore.persistentId, sessionState.getSessionId());
      payload.withSdkKey(sessionState.sdkKey);
      if (params != null) {
        payload.body.putAll(params);
      }
      payload.addExtraParameters(sessionState.extraParameters);
      eventSender.send(networkClient.serialize(payload.toMap()));
    } catch (Exception e) {
      LogUtil.logError(e, new StringBuilder("Event error: "), "RB");
    }
  }
}
