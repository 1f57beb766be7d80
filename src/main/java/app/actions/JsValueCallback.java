package app.actions;

import android.webkit.ValueCallback;

/**
 * Value callback that posts a task to the address activity's UI thread.
 */
public class JsValueCallback implements ValueCallback {

    public final AddressCallback callback;

    public JsValueCallback(AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Object value) {
        // The JavaScript result is cast but not used. Values other than String throw
        // ClassCastException.
        String result = (String) value;
        // The task runs on the activity's UI thread because the web view callback may arrive
        // elsewhere.
        callback.webViewClient.activity.runOnUiThread(new androidx.constraintlayout.helper.widget.DispatchRunnable(this));
    }
}
