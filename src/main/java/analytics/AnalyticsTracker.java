/*
 * The static d sets the customer id on the AppsFlyer SDK. The method a, called on the shared
 * instance from b, logs an event against the application context.
 */
package analytics;

import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;

import java.util.Map;

/** Hands the app's AppsFlyer events and the customer id to the AppsFlyer SDK. */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker b() {
        return INSTANCE;
    }

    /** The customer the following AppsFlyer events belong to. */
    public static void d(String customerId) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerId);
    }

    public void a(String eventName, Map<String, Object> values) {
        // Uses the application context, so an event can be logged without any activity at hand.
        AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.getApplicationContext(), eventName, values);
    }
}
