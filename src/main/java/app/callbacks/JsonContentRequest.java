/*
 * A Volley JsonObjectRequest that sends only an Accept header for JSON answers.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A JSON request that also asks for a JSON answer (Accept: application/json). */
public class JsonContentRequest extends JsonObjectRequest {

    public JsonContentRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map holding only Accept is built on every call, so no other headers go out. The
        // body's content type is set by Volley through getBodyContentType, not here.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }
}
