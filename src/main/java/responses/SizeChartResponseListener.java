/*
 * Volley hands over the body as a String. A null or empty body makes updateProductDetail receive
 * false and any other text makes it receive true, so nothing beyond the body's presence is read.
 */
package responses;

import android.text.TextUtils;
import app.belrito.callback.CallbackResult;
import com.android.volley.Response;

/** A size chart answer: the chart is shown when the service sent one, hidden when it sent nothing. */
public final class SizeChartResponseListener implements Response.Listener<String> {
    public final CallbackResult callback;

    public SizeChartResponseListener(CallbackResult callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.updateProductDetail(!TextUtils.isEmpty(response));
    }
}
