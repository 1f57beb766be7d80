/*
 * One shared instance turns an event's map into a Bundle. It then passes the Bundle through
 * EventTracker's Firebase Analytics field.
 */
package analytics;

import android.os.Bundle;

import com.belrito.base.util.EventTracker;

import java.util.Map;

/** Hands the app's Google Analytics events, with their parameters as texts, to Firebase Analytics. */
public final class AnalyticsClient {
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Map<String, ?> values) {
        Bundle params = new Bundle();
        for (Map.Entry<String, ?> e : values.entrySet()) {
            // Each value goes through String.valueOf, so a number becomes its text and a null
            // value becomes the text "null".
            params.putString(e.getKey(), String.valueOf(e.getValue()));
        }
        EventTracker.getInstance().firebaseAnalytics.a.zzy(name, params);
    }
}
