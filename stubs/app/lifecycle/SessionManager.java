// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: what EventTracker.getTracker() sends the session start and new installation events with.
package app.lifecycle;

import app.payload.EventPayload;
import app.sender.DeviceInfo;
import app.sender.EventSender;
import app.session.PreferenceStore;
import app.session.SessionState;

public class SessionManager {
  public final PreferenceStore preferenceStore;
  public final SessionState sessionState;
  public final EventSender eventSender;
  public final EventPayload networkClient;
  public final DeviceInfo deviceInfo;

  public SessionManager(PreferenceStore preferenceStore, SessionState sessionState, EventSender eventSender,
      EventPayload networkClient, DeviceInfo deviceInfo) {
    this.preferenceStore = preferenceStore;
    this.sessionState = sessionState;
    this.eventSender = eventSender;
    this.networkClient = networkClient;
    this.deviceInfo = deviceInfo;
  }
}
