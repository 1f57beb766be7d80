/*
 * Listens for a short-link request and, on a response, posts work on the main looper with the
 * returned string, the product and the context.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.CreateOneLinkHttpTask;

import app.data.Product;

public class ShortLinkListener implements CreateOneLinkHttpTask.ResponseListener {
    public final Product shareable;
    public final Context context;

    public ShortLinkListener(Product shareable, Context context) {
        this.shareable = shareable;
        this.context = context;
    }

    @Override
    public void onResponse(String str) {
        new Handler(Looper.getMainLooper())
                .post(new com.appsflyer.internal.c_2(str, shareable, context));
    }

    @Override
    public void onResponseError(String str) {
    }
}
