package app.callbacks;

import app.bootstrap.ErrorLogger;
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
                ErrorLogger.reportFailedRequest(json, error, "Weglot", language, null);
                callback.onResult(false);
                error.printStackTrace();
                return;
            default:
                ErrorLogger.reportFailedRequest(json, error, "LangShop", language, null);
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
