package analytics;

import android.os.Bundle;

import com.belrito.base.util.EventTracker;

import java.util.Map;

/** Hands an app event with its parameters (as texts) to Firebase Analytics. */
public final class AnalyticsClient {
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Map<?, ?> values) {
        Bundle params = new Bundle();
        if (values != null) {
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                params.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        EventTracker.getInstance().firebaseAnalytics.a.zzy(name, params);
    }
}
