/*
 * Adapts a ResultCallback to a BoolResultCallback, forwarding only the success flag and dropping
 * any extra values.
 */
package app.bootstrap;

import app.callbacks.BoolResultCallback;

import androidx.annotation.Nullable;

public class ProductByHandleCallback implements ResultCallback {
    public final BoolResultCallback listener;

    public ProductByHandleCallback(BoolResultCallback boolResultCallback) {
        this.listener = boolResultCallback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object ... objectArray) {
        this.listener.onFinished(success);
    }
}
