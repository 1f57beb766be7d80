/*
 * Reports push events back over the API. Each track method reads nonce, campaignId and customerId
 * from the message data and builds a JSON object from them. The object also carries an "n" marker
 * ("d" for received, "o" for opened) and pushType fcmAppPush, and is posted through ApiClient with
 * "feedback". An exception raised anywhere in this sequence is caught and logged under tag RB, so
 * a failed report does not reach the caller.
 */
package app.push;

import app.api.ApiClient;
import app.api.SessionStore;
import app.bootstrap.LogUtil;
import app.core.ClientConfig;
import app.core.EventStore;
import app.messaging.PushMessage;
import app.serialization.SerializerConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushEventTracker {

    public final ClientConfig config;
    public final EventStore eventStore;
    public final ApiClient eventSender;
    public final SerializerConfig settings;

    public final SessionStore logger;

    public PushEventTracker(ClientConfig config, EventStore eventStore, ApiClient eventSender, SerializerConfig settings, SessionStore store) {
        this.config = config;
        this.eventStore = eventStore;
        this.eventSender = eventSender;
        this.settings = settings;
        this.logger = store;
    }

    public void trackReceived(PushMessage msg) {
        try {
            // A key missing from the data gives null here; a null data map throws instead and ends
            // in the catch below.
            String nonce = msg.data.get("nonce");
            String campaignId = msg.data.get("campaignId");
            String customerId = msg.data.get("customerId");
            Map<String, String> b = new HashMap<>();
            b.put("n", "d");
            b.put("nonce", nonce);
            b.put("campaignId", campaignId);
            b.put("customerId", customerId);
            b.put("pushType", "fcmAppPush");
            JSONObject json = new JSONObject(b);
            String payload = json.toString();
            // The payload is the JSON text, for example {"n":"d","pushType":"fcmAppPush",...}; key
            // order follows the HashMap, not the order of the puts.
            eventSender.post(payload, "feedback");
        } catch (Exception e) {
            LogUtil.logError(e, new StringBuilder("Push received event error: "), "RB");
        }
    }

    public void trackOpened(PushMessage msg) {
        try {
            String nonce = msg.data.get("nonce");
            String campaignId = msg.data.get("campaignId");
            String customerId = msg.data.get("customerId");
            Map<String, String> b = new HashMap<>();
            // "o" distinguishes an open from a received report, which uses "d"; the rest of the
            // payload is built identically.
            b.put("n", "o");
            b.put("nonce", nonce);
            b.put("campaignId", campaignId);
            b.put("customerId", customerId);
            b.put("pushType", "fcmAppPush");
            JSONObject json = new JSONObject(b);
            String payload = json.toString();
            eventSender.post(payload, "feedback");
        } catch (Exception e) {
            LogUtil.logError(e, new StringBuilder("Push opened event error: "), "RB");
        }
    }
}
