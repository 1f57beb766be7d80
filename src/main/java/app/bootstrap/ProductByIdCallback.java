/*
 * Adapts a ResultCallback to a BoolResultCallback by passing on the success flag alone and
 * ignoring any extra values.
 */
package app.bootstrap;

import app.callbacks.BoolResultCallback;

import androidx.annotation.Nullable;

public class ProductByIdCallback implements ResultCallback {
    public final BoolResultCallback listener;

    public ProductByIdCallback(BoolResultCallback boolResultCallback) {
        this.listener = boolResultCallback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object ... objectArray) {
        this.listener.onFinished(success);
    }
}
