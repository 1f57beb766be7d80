/*
 * Takes the result of the review sort options request and moves it to the main thread for the
 * loader, with nothing processed here.
 */
package app.checkout.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.bootstrap.AppInitializer;
import app.bootstrap.ResultCallback;
import app.dispatch.CallbackRunnable;

/**
 * Answer of the review sort options request: handed on the main thread to the loader, which
 * stores and caches the options, or retries and falls back to the cached copy.
 */
public final class ReviewSortCallback implements ResultCallback {
    public final AppInitializer loader;

    public ReviewSortCallback(AppInitializer loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        // Each result gets a new main-looper Handler, so the loader runs on the main thread
        // whatever thread calls back; success and the varargs array are passed as they are, a null
        // array included.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(loader, success, results));
    }
}
