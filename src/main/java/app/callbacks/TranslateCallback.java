/*
 * Passes a page-translation outcome, together with the page and the wrapped callback, to a
 * PageResultRunnable posted on the main looper.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback;
import app.data.CachedItem;
import tasks.PageResultRunnable;

public class TranslateCallback implements ResultCallback {

    public final ResultCallback callback;
    public final CachedItem item;

    public TranslateCallback(ResultCallback callback, CachedItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onResult(boolean success, @Nullable @org.jetbrains.annotations.Nullable Object... args) {
        Handler pauseHandler = new Handler(Looper.getMainLooper());
        // This object keeps nothing after posting. All handling takes place inside the posted
        // runnable on the UI thread.
        pauseHandler.post(new PageResultRunnable(success, args, callback, item));
    }
}
