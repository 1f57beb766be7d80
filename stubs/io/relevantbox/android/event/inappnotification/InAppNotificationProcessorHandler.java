// Stand-in for the SA analytics SDK's in-app notification handler (io.relevantbox, not served by a registry).
// EventTracker builds it with its parts and registers it for page views only when they are the configured
// trigger; no caller sets that trigger, so it only holds what it is built with.
package io.relevantbox.android.event.inappnotification;

import app.config.Config;
import app.scheduling.Scheduler;
import app.sender.DeviceInfo;
import app.sender.EventSender;
import app.session.PreferenceStore;
import app.session.SessionState;
import app.tracking.EventManager;

public class InAppNotificationProcessorHandler {
  public final EventManager eventManager;
  public final PreferenceStore preferenceStore;
  public final SessionState sessionState;
  public final EventSender eventSender;
  public final Scheduler scheduler;
  public final Config config;
  public final DeviceInfo deviceInfo;

  public InAppNotificationProcessorHandler(EventManager eventManager, PreferenceStore preferenceStore,
      SessionState sessionState, EventSender eventSender, Scheduler scheduler, Config config, DeviceInfo deviceInfo) {
    this.eventManager = eventManager;
    this.preferenceStore = preferenceStore;
    this.sessionState = sessionState;
    this.eventSender = eventSender;
    this.scheduler = scheduler;
    this.config = config;
    this.deviceInfo = deviceInfo;
  }
}
