/*
 * The methods form one chain. createEvent starts a payload, toJson turns a property map into JSON,
 * encode gives the Base64 text, buildTrackUrl puts that text into the track URL, and sendRequest
 * fires the request.
 */
package app.klaviyo;

import android.util.Base64;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds Klaviyo track/identify payloads and sends them as GET requests off the main thread. */
public final class KlaviyoTracker {

    /**
     * No instances are made; every member is static.
     */
    private KlaviyoTracker() {
    }

    /** A track payload for the event name, with the public key as token. */
    public static JSONObject createEvent(String event) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("token", "KLAVIYO_PUBLIC_KEY");
        body.put("event", event);
        return body;
    }

    public static JSONObject toJson(Map<String, ?> properties) {
        return new JSONObject(properties);
    }

    /** The payload as URL-safe Base64 of its JSON text; an absent payload encodes as "". */
    public static String encode(JSONObject body) {
        // A null payload gives an empty data parameter instead of throwing.
        if (body == null) {
            return "";
        }
        // URL_SAFE replaces + and / with characters a query string keeps, and NO_WRAP leaves out
        // line breaks, so the text can sit in the URL as it is.
        return Base64.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String buildTrackUrl(JSONObject body) {
        return "https://a.klaviyo.com/api/track?data=" + encode(body);
    }

    /** Sends the GET on a worker thread; the answer and any failure are ignored. */
    public static void sendRequest(String url) {
        // Each call starts a thread of its own, so separate requests run in no set order.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Reading the response code makes the request go out and waits for the answer; the
                // code itself is not used.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }).start();
    }
}
