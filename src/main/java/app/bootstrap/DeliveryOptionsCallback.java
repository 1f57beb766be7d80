/*
 * Adapts a Volley JSON request to a ResultCallback. An error is reported and gives false with an
 * empty results array. A response gives true with the JSONObject as the only result.
 */
package app.bootstrap;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley JSON callback for the delivery options request.
 */
public final class DeliveryOptionsCallback implements Response.ErrorListener, Response.Listener<JSONObject> {

    public final ResultCallback callback;

    public DeliveryOptionsCallback(ResultCallback callback, int mode) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorReporter.reportFailedRequest("", error, "Shopify", "getDeliveryOptions", null);
        this.callback.onResult(false, new Object[0]);
    }

    @Override
    public void onResponse(JSONObject response) {
        this.callback.onResult(true, response);
    }
}
