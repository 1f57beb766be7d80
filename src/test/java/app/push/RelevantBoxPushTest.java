package app.push;

import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.api.ApiClient;
import app.api.SessionStore;
import app.bootstrap.StandInServers;
import app.core.ClientConfig;
import app.core.EventStore;
import app.messaging.PushMessage;
import app.serialization.SerializerConfig;
import backendserver.BackendServer;
import com.belrito.BelritoApplication;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SA SDK's push module: a push's delivery and open reach the collector; its notification opens the app with the push's extras. */
@RunWith(RobolectricTestRunner.class)
public class RelevantBoxPushTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Test
    public void deliveryAndOpenReachTheCollectorAndTheNotificationCarriesThePushsExtras() throws Exception {
        ApiClient client = new ApiClient("shop-key", System.getProperty(BackendServer.URL_PROPERTY));
        PushEventTracker tracker = new PushEventTracker(new ClientConfig(), new EventStore(), client, new SerializerConfig(), new SessionStore());
        Map<String, String> data = new HashMap<>();
        data.put("nonce", "n-7");
        data.put("campaignId", "c-1");
        // Clearing first keeps events from earlier tests out of indexes 0 and 1 read below.
        BackendServer.collected.clear();
        tracker.trackReceived(new PushMessage(data));
        tracker.trackOpened(new PushMessage(data));
        tracker.trackOpened(new PushMessage(null)); // a push with no data is logged, not thrown
        // Events arrive off the test thread, so the test polls until two are collected. Index 0
        // must be the received push (n is d) and index 1 the opened one (n is o).
        waitFor(() -> BackendServer.collected.size() >= 2);
        JsonObject received = BackendServer.collected.get(0);
        assertEquals("d", received.get("n").getAsString());
        assertEquals("n-7", received.get("nonce").getAsString());
        assertEquals("o", BackendServer.collected.get(1).get("n").getAsString());

        // The extra is added only after tracking, so the tracked pushes never carried it.
        data.put("via", "push");
        RelevantBoxNotification notification = new RelevantBoxNotification(BelritoApplication.instance, client, new SessionStore())
                .initBuilder("channel").setExtras(data);
        // The shadow of the PendingIntent gives back the Intent it was built from, so the extras
        // are read without firing it.
        Intent open = shadowOf(notification.builder.build().contentIntent).getSavedIntent();
        assertEquals("push", open.getStringExtra("via")); // the push's own "via" overwrites the SDK's
        assertEquals("c-1", open.getStringExtra("campaignId"));
    }
}
