/*
 * Builds the analytics SDK's object graph once and exposes it through static accessors that all go
 * through getInstance. configure must run first; it stores the single instance in a public static
 * field. The constructor wires a shared preference store and session state into an event manager,
 * a session manager and an in-app notification handler. getTracker is the entry point for
 * tracking: on first use in a session it sends a session-start payload (and a one-time install
 * payload) through the session manager before returning the event manager. setSdkKey resets the
 * session and notifies every registered context listener.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.bootstrap.LogUtil;

import app.host.RequestHost;

import app.request.RequestFactory;

import app.session.ContextListener;
import app.session.ContextManager;
import app.session.PreferenceStore;
import app.session.SessionState;
import app.session.SessionStatus;

import io.relevantbox.android.event.inappnotification.InAppNotificationProcessorHandler;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.inapp.InAppController;

import app.sender.DeviceInfo;
import app.sender.EventSender;

import app.payload.EventPayload;

import app.tracking.EventManager;

import app.lifecycle.SessionManager;

import app.types.EventType;

import app.config.Config;

import app.registry.ListenerRegistry;

import app.scheduling.Scheduler;

import app.http.HttpTransport;

public final class EventTracker {

    /**
     * Written only by configure, which replaces any earlier instance; getInstance throws until it
     * is set.
     */
    public static EventTracker instance;

    public ContextManager contextManager;
    public DeviceInfo deviceInfo;
    public EventPayload networkClient;

    /**
     * Both senders share the SDK key and collector URL and differ only in endpoint: the primary
     * feeds the event and session managers, the secondary feeds the in-app handler.
     */
    public EventSender primaryEventSender;
    public EventSender secondaryEventSender;
    public SessionState sessionState;
    public EventManager eventManager;

    public SessionManager sessionManager;
    public InAppNotificationProcessorHandler inAppHandler;
    public InAppController inAppController;
    public PreferenceStore preferenceStore;

    /**
     * Order matters: the preference store, session state, senders and payload builder must exist
     * before the managers that take them, and the event manager before the in-app controller and
     * handler.
     */
    public EventTracker(Context application, Config settings) {

        SharedPreferences prefs = application.getSharedPreferences(
                "RB_PREFS",
                Context.MODE_PRIVATE
        );
        preferenceStore = new PreferenceStore(prefs);

        sessionState = new SessionState();

        primaryEventSender = new EventSender(
                new HttpTransport(),
                settings.sdkKey,
                settings.collectorUrl,
                settings.eventEndpoint
        );
        secondaryEventSender = new EventSender(
                new HttpTransport(),
                settings.sdkKey,
                settings.collectorUrl,
                settings.inAppEndpoint
        );
        networkClient = new EventPayload(new RequestFactory(1), new RequestHost(3));
        ListenerRegistry eventListenerRegistry = new ListenerRegistry(4);
        EventManager tracker = new EventManager(
                preferenceStore,
                sessionState,
                primaryEventSender,
                networkClient,
                eventListenerRegistry
        );
        eventManager = tracker;
        deviceInfo = new DeviceInfo(application);

        this.sessionManager = new SessionManager(
                preferenceStore,
                sessionState,
                primaryEventSender,
                networkClient,
                deviceInfo
        );
        this.inAppController = new InAppController(eventManager);
        inAppHandler = new InAppNotificationProcessorHandler(
                eventManager,
                preferenceStore,
                sessionState,
                secondaryEventSender,
                new Scheduler(2),
                settings,
                deviceInfo
        );

        contextManager = new ContextManager();
        // The handler is added to the same registry the event manager holds, so it hears tracked
        // events only when page views are the configured trigger; otherwise it is built but never
        // registered.
        if (settings.inAppTriggerEvent == EventType.PageViewEvent) {
            ((List) eventListenerRegistry.listeners).add(inAppHandler);
        }
    }

    public static InAppController getInAppController() {
        return getInstance().inAppController;
    }

    /**
     * Sends the start payloads only while the session status is not SESSION_STARTED, so repeated
     * calls in one session just return the event manager.
     */
    public static EventManager getTracker() {
        SessionState sessionState = getInstance().sessionState;
        if (sessionState.status != SessionStatus.SESSION_STARTED) {
            // send the session start event with device and app details
            SessionManager sessionManager = getInstance().sessionManager;
            try {
                // The payload is keyed by the stored persistent id and the current session id,
                // with the SDK key from the session state.
                EventPayload payload = EventPayload.create("SS", sessionManager.preferenceStore.persistentId, sessionManager.sessionState.getSessionId());
                ((Map) payload.header).put("sv", "3.3.3");
                payload.withSdkKey(sessionManager.sessionState.sdkKey);
                ((Map) payload.body).put("os", "Android");
                // Each Build field that is null is sent as "UNKNOWN" rather than omitted.
                String release = Build.VERSION.RELEASE;
                ((Map) payload.body).put("osv", release == null ? "UNKNOWN" : release);
                String manufacturer = Build.MANUFACTURER;
                ((Map) payload.body).put("mn", manufacturer == null ? "UNKNOWN" : manufacturer);
                String brand = Build.BRAND;
                ((Map) payload.body).put("br", brand == null ? "UNKNOWN" : brand);
                String model = Build.MODEL;
                ((Map) payload.body).put("md", model != null ? model : "UNKNOWN");
                // The operator name is taken from the TelephonyManager obtained through the device
                // info's context.
                String networkOperatorName = ((TelephonyManager) ((DeviceInfo) sessionManager.deviceInfo).context.getSystemService("phone"))
                        .getNetworkOperatorName();
                ((Map) payload.body).put("op", networkOperatorName);
                DeviceInfo device = (DeviceInfo) sessionManager.deviceInfo;
                String appVersion = null;
                // If the package lookup throws, the version stays null and a null value is still
                // put into the body.
                try {
                    appVersion = device.context.getPackageManager().getPackageInfo(device.context.getPackageName(), 0).versionName;
                } catch (Exception ignored) {}
                ((Map) payload.body).put("av", appVersion);
                int rawOffset = new GregorianCalendar().getTimeZone().getRawOffset();
                // TimeUnit.convert truncates toward zero, and the raw offset ignores daylight
                // saving, so an offset of 19800000 ms (5.5 hours) is sent as "5".
                String timeZoneHours = Long.toString(TimeUnit.HOURS.convert(rawOffset, TimeUnit.MILLISECONDS));
                ((Map) payload.body).put("zn", timeZoneHours);
                Integer screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                ((Map) payload.body).put("sw", screenWidth);
                Integer screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                ((Map) payload.body).put("sh", screenHeight);
                String displayLanguage = Locale.getDefault().getDisplayLanguage();
                ((Map) payload.body).put("ln", displayLanguage);
                // The returning flag is the inverse of newInstallation, so it is false on the
                // first session after install.
                Boolean returning = !sessionManager.preferenceStore.newInstallation;
                ((Map) payload.body).put("rt", returning);
                // Extra parameters from the session state are merged in last, after all device
                // fields.
                payload.addExtraParameters(sessionManager.sessionState.extraParameters);
                Map<String, Object> map = payload.toMap();
                String serialized = ((EventPayload) sessionManager.networkClient).serialize(map);
                sessionManager.eventSender.send(serialized);
            } catch (Exception e) {
                LogUtil.logError(e, android.support.v4.media.e_2.a("Session start error: "), "RB");
            }
            // The status is set even when building or sending failed, so a failed session start is
            // not retried in this session.
            sessionState.status = SessionStatus.SESSION_STARTED;
            // This block runs only on the first start after the flag was raised, and it is cleared
            // below whether or not the send succeeded.
            if (getInstance().preferenceStore.newInstallation) {
                // send the new installation event once
                SessionManager installSessionManager = getInstance().sessionManager;
                try {
                    EventPayload payload = EventPayload.create("NI", installSessionManager.preferenceStore.persistentId, installSessionManager.sessionState.getSessionId());
                    payload.withSdkKey(installSessionManager.sessionState.sdkKey);
                    Map<String, Object> map = payload.toMap();
                    String serialized = ((EventPayload) installSessionManager.networkClient).serialize(map);
                    installSessionManager.eventSender.send(serialized);
                } catch (Exception e) {
                    LogUtil.logError(e, android.support.v4.media.e_2.a("New Installation error: "), "RB");
                }
                getInstance().preferenceStore.newInstallation = false;
            }
        }
        return getInstance().eventManager;
    }


    /** The configure step that getInstance asks for: builds the instance for the SDK key and collector. */
    public static void configure(Context context, String sdkKey, String collectorUrl) {
        EventTracker.instance = new EventTracker(context, new Config(sdkKey, collectorUrl));
    }

    public static EventTracker getInstance() {
        if (EventTracker.instance == null) {
            // Every static accessor reaches this check, so any of them called before configure
            // throws IllegalStateException.
            throw new IllegalStateException("Xennio.configure(Context context, String sdkKey, String collectorUrl) must be called before getting instance");
        }
        return EventTracker.instance;
    }

    public static void setSdkKey(String sdkKey) {
        EventTracker instance = getInstance();
        // Null, empty or unchanged keys return early, leaving the session and listeners untouched.
        if (sdkKey == null || "".equals(sdkKey) || sdkKey.equals(instance.sessionState.sdkKey)) {
            return;
        }

        instance.sessionState.sdkKey = sdkKey;
        // The new key is stored before reset, and listeners are notified only after both steps, so
        // onChange sees the reset state.
        instance.sessionState.reset();
        for (Map.Entry<String, ContextListener> entry : instance.contextManager.listeners.entrySet()) {
            ContextListener listener = entry.getValue();
            listener.onChange();
        }
    }

    public static ContextManager getContextManager() {
        return getInstance().contextManager;
    }

    public static void addUserAttributes(Map<String, Object> userAttrs) {
        // Delegates to the session state; throws like every accessor if configure was not called.
        EventTracker instance = getInstance();
        instance.sessionState.addUserAttributes(userAttrs);
    }
}
