/*
 * Static pass-throughs to KlaviyoTracker. A caller builds the event with createEvent and toJson,
 * turns it into a track URL with wrapPayload, then hands that URL to send.
 */
package analytics;

import app.data.AppConfig;
import app.klaviyo.KlaviyoTracker;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Klaviyo events as KlaviyoTracker builds them; sent only when the Klaviyo app is on, as its other callers do. */
public final class AnalyticsHelper {

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private AnalyticsHelper() {
    }

    public static JSONObject createEvent(String event) throws JSONException {
        return KlaviyoTracker.createEvent(event);
    }

    public static JSONObject toJson(Map<String, ?> properties) {
        return KlaviyoTracker.toJson(properties);
    }

    /** The track request's URL for the payload. */
    public static String wrapPayload(JSONObject body) {
        return KlaviyoTracker.buildTrackUrl(body);
    }

    public static void send(String url) {
        // The enabled check is made only here, so a URL can be built even when nothing is sent.
        if (AppConfig.isKlaviyoEnabled()) {
            KlaviyoTracker.sendRequest(url);
        }
    }
}
