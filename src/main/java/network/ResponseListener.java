/*
 * Volley calls this listener only on success, so true is always passed along with the JSON answer;
 * failures go to a separate error listener.
 */
package network;

import app.bootstrap.ResultCallback;
import com.android.volley.Response;
import org.json.JSONObject;

/** Hands a JSON answer on to the callback as its first result. */
public final class ResponseListener implements Response.Listener<JSONObject> {
    public final ResultCallback callback;

    public ResponseListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onResult(true, response);
    }
}
