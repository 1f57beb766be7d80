/*
 * Relays a Boolean result to a BoolResultCallback by posting a BooleanRunnable to the main looper,
 * so the handler runs later on the UI thread and any extra arguments are dropped.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.callbacks.BoolResultCallback;
import app.tasks.BooleanRunnable;

public class ProductCallback implements ResultCallback {
    public final BoolResultCallback callback;

        public ProductCallback(BoolResultCallback handler) {
            this.callback = handler;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... args) {
            new Handler(Looper.getMainLooper()).post(new BooleanRunnable(success, this.callback));
        }
}
