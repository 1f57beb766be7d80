package androidx.core.view;

import app.belrito.callback.CallbackResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The app's own lambda (renamed under an AndroidX package): a failed size chart request hides the
 * product's size chart row.
 */
public final class a_2 implements Response.ErrorListener {
    public final Object input;

    public a_2(CallbackResult input) {
        this.input = input;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((CallbackResult) input).updateProductDetail(false);
    }
}
