package app.bootstrap;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * A {@link JsonObjectRequest} that sends a {@code content-type: application/json} header.
 */
public class JsonRequestWithHeaders extends JsonObjectRequest {

    /**
     * @param method        One of the {@code Request.Method} HTTP method constants.
     * @param url           Target endpoint.
     * @param jsonRequest   JSON body of the request.
     * @param listener      Response completion block.
     * @param errorListener Error completion block.
     */
    public JsonRequestWithHeaders(int method,
                           String url,
                           JSONObject jsonRequest,
                           Response.Listener listener,
                           Response.ErrorListener errorListener) {
        // The body is serialized by JsonObjectRequest, and only the header map is overridden
        // below.
        super(method, url, jsonRequest, listener, errorListener);
    }

    /**
     * Supplies the {@code application/json} content-type header.
     *
     * @return A map containing a single {@code "content-type": "application/json"} entry.
     */
    @Override
    public Map<String, String> getHeaders() {
        // The override replaces any headers from the superclass, so this request sends
        // content-type and no other custom header.
        return com.appsflyer.internal.h_2.a("content-type", "application/json");
    }
}
