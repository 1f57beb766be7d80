/*
 * Adapts the vararg ResultCallback to a BoolCallback by passing on only the success flag, on the
 * calling thread, and dropping any extra arguments.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

import app.callbacks.BoolCallback;

public class ResultForwarder implements ResultCallback {
    public final BoolCallback callback;

        public ResultForwarder(BoolCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... args) {
            this.callback.onResult(success);
        }
}
