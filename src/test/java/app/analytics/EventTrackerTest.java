package app.analytics;

import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.bootstrap.StandInServers;
import backendserver.BackendServer;
import com.belrito.BelritoApplication;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SA tracker as its callers use it (the push delivery event, the reorder's products), against the collector stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    static void configure() {
        EventTracker.configure(BelritoApplication.instance, "shop-key", System.getProperty(BackendServer.URL_PROPERTY));
    }

    static List<String> names(int count) throws InterruptedException {
        // Waits until at least count events have arrived, then reads each header's "n" name in
        // arrival order.
        waitFor(() -> BackendServer.collected.size() >= count);
        List<String> names = new ArrayList<>();
        for (JsonObject event : BackendServer.collected) {
            names.add(event.getAsJsonObject("h").get("n").getAsString());
        }
        return names;
    }

    static JsonObject body(int i) {
        return BackendServer.collected.get(i).getAsJsonObject("b");
    }

    @Test
    public void theFirstTrackedEventStartsTheSessionOnceAndEventsReachTheCollector() throws Exception {
        // A first run: the application's start left its installation id in the SDK's preferences.
        BelritoApplication.instance.getSharedPreferences("RB_PREFS", 0).edit().clear().commit();
        configure();
        EventTracker.getTracker().trackEvent("shopneyPush", Collections.singletonMap("pushId", "n-1"));
        EventTracker.getTracker().trackEvent("shopneyPush", Collections.singletonMap("pushId", "n-2"));
        EventTracker.getInAppController().trackProduct("42", "Shirt-Red", 2, 19, 25.0, "USD", "reOrder", "basket-1", null);
        // The first tracked event sends SS and NI ahead of itself, once only; later events and the
        // product event AC follow.
        assertEquals(List.of("SS", "NI", "shopneyPush", "shopneyPush", "AC"), names(5));
        assertEquals("Android", body(0).get("os").getAsString());
        // With the preferences cleared, rt is false in the first event's body.
        assertFalse(body(0).get("rt").getAsBoolean());
        assertEquals("n-2", body(3).get("pushId").getAsString());
        JsonObject product = body(4);
        // The int price 19 arrives as 19.0; each field comes from its trackProduct argument.
        assertEquals("42/Shirt-Red/2/19.0/25.0/USD/reOrder/basket-1", product.get("productId").getAsString() + "/"
                + product.get("variant").getAsString() + "/" + product.get("quantity").getAsInt() + "/"
                + product.get("price").getAsDouble() + "/" + product.get("compareAtPrice").getAsDouble() + "/"
                + product.get("currency").getAsString() + "/" + product.get("origin").getAsString() + "/"
                + product.get("basketId").getAsString());
    }

    @Test
    public void aLaterRunIsNoNewInstallationAndANewSdkKeyStartsANewSession() throws Exception {
        // Dropping the instance makes getTracker throw until configure runs again.
        EventTracker.instance = null;
        assertThrows(IllegalStateException.class, EventTracker::getTracker);
        configure();
        int[] changes = {0};
        EventTracker.getContextManager().listeners.put("count", () -> changes[0]++);
        EventTracker.getTracker();
        EventTracker.setSdkKey("");
        EventTracker.getTracker();
        // Two getTracker calls around setSdkKey("") still send only one SS.
        assertEquals(List.of("SS"), names(1));
        // Here rt is true because the SDK's stored preferences were not cleared, so this run is no
        // first run.
        assertEquals(true, body(0).get("rt").getAsBoolean());
        EventTracker.setSdkKey("other-key");
        EventTracker.setSdkKey("other-key");
        // Setting the same key twice notifies the listeners once.
        assertEquals(1, changes[0]);
        EventTracker.getTracker();
        assertEquals(List.of("SS", "SS"), names(2));
        JsonObject[] header = {BackendServer.collected.get(0).getAsJsonObject("h"), BackendServer.collected.get(1).getAsJsonObject("h")};
        assertEquals("other-key", header[1].get("sdk").getAsString());
        // The new key's session gets a different s, while p is kept across sessions.
        assertNotEquals(header[0].get("s"), header[1].get("s"));
        assertEquals(header[0].get("p"), header[1].get("p"));
    }
}
