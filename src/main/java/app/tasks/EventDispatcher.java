/*
 * querySettings is synchronized on the class, so the map is only read or written under that lock
 * and concurrent callers wait for each other. The first call for an app id asks the Graph API for
 * one field, and later calls reuse the stored answer.
 */
package app.tasks;

import com.facebook.GraphRequest;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Event dispatch of the app-events SDK; EventCallback is told when a dispatch completed. querySettings
 * answers the app's settings from the Graph API, kept per app id until a requery is forced.
 */
public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();
    private static final Map<String, LaunchSource> settings = new HashMap<>();

    /** The app's settings (null without an app id or an answer). */
    public static synchronized LaunchSource querySettings(String appId, boolean forceRequery) {
        // A null app id returns null without a request. A forced requery skips the stored entry
        // and replaces it when the new answer arrives.
        if (appId == null || (!forceRequery && settings.containsKey(appId))) {
            // Reached for a non-null id only when the map already holds it, so the stored settings
            // are returned.
            return appId == null ? null : settings.get(appId);
        }
        Bundle parameters = new Bundle();
        parameters.putString("fields", "codeless_events_enabled");
        GraphRequest request = GraphRequest.j.h(null, appId, null);
        request.m(parameters);
        JSONObject answer = request.c().b;
        // A missing answer is not stored, so the next call for this app id asks again.
        if (answer == null) {
            return null;
        }
        // A missing codeless_events_enabled field counts as false.
        LaunchSource fetched = new LaunchSource(answer.optBoolean("codeless_events_enabled", false));
        settings.put(appId, fetched);
        return fetched;
    }

    public interface EventCallback {
        void onCompleted();
    }
}
