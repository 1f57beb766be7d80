/*
 * Stores and forwards a contact panel on the main thread. When the fetch succeeds, result[0] is
 * saved and passed on. When it fails, the fallback panel is saved and passed on instead. Either
 * way, delegate always receives true.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback;

import app.data.ContactPanel;

public class ResultForwarder implements ResultCallback {

    public final ResultCallback delegate;
    public final ContactPanel fallback;

    public ResultForwarder(ResultCallback delegate, ContactPanel contactPanel) {
        this.delegate = delegate;
        this.fallback = contactPanel;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // On success result[0] must be a ContactPanel, or the cast throws.
                    RealmStore.saveContactPanel((ContactPanel) result[0]);
                    delegate.onResult(true, result[0]);
                } else {
                    RealmStore.saveContactPanel(fallback);
                    delegate.onResult(true, fallback);
                }
            }
        });
    }
}
