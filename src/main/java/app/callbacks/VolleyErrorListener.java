/*
 * Handles a failed Volley request. It reports the error with the request JSON and the language,
 * tells the callback the result is false, and prints the stack trace.
 */
package app.callbacks;

import app.bootstrap.ErrorReporter;
import app.bootstrap.ResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final int mode;
    public final JSONObject json;
    public final String language;
    public final ResultCallback callback;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode){
            case 0:
                // Mode only chooses the label passed to ErrorReporter. The callback always
                // receives false, so callers see every error as a plain failure whatever its
                // cause.
                ErrorReporter.reportFailedRequest(json, error, "Weglot", language, null);
                callback.onResult(false);
                error.printStackTrace();
                return;
            default:
                ErrorReporter.reportFailedRequest(json, error, "LangShop", language, null);
                callback.onResult(false);
                error.printStackTrace();
                return;
        }
    }

    public VolleyErrorListener(JSONObject json, String language, ResultCallback callback, int mode) {
        this.mode = mode;
        this.json = json;
        this.language = language;
        this.callback = callback;
    }
}
