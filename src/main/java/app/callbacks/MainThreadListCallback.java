/*
 * Moves a finished message request onto the main thread. There it saves either the received list
 * or the fallback list, then reports whichever one it saved.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

import app.bootstrap.ResultCallback;

public class MainThreadListCallback implements ResultCallback {

    public final ResultCallback callback;
    public final List fallback;

    public MainThreadListCallback(ResultCallback callback, List fallback) {
        this.callback = callback;
        this.fallback = fallback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        // Both the save and the callback run on the main looper, whatever thread delivered the
        // result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // On success, args[0] must be a List of messages.
                    RealmStore.saveMessages((List) args[0]);
                    callback.onResult(true, args[0]);
                } else {
                    // On failure the fallback list is saved and reported, still with success set
                    // to true.
                    RealmStore.saveMessages(fallback);
                    callback.onResult(true, fallback);
                }
            }
        });
    }
}
