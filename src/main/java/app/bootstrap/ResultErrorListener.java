/*
 * Volley calls onErrorResponse when a request fails. The callback receives only the message text,
 * which is null when the error carries none.
 */
package app.bootstrap;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error side of a Volley request: the callback gets false and the error's message. */
public final class ResultErrorListener implements Response.ErrorListener {
    public final int kind;
    public final ResultCallback callback;

    public ResultErrorListener(ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResult(false, error.getMessage());
    }
}
