/*
 * Moves a ResultCallback outcome onto the main looper by posting a RemoveItemTask built from the
 * captured loader, products, page and cached flag.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import io.realm.RealmList;

/**
 * ResultCallback wrapper that posts the result to the main thread.
 */
public final class MainThreadResultListener implements ResultCallback {

    public final AppInitializer loader;
    public final RealmList products;
    public final int page;
    public final boolean cached;

    public MainThreadResultListener(AppInitializer loader, RealmList products, int page, boolean cached) {
        this.loader = loader;
        this.products = products;
        this.page = page;
        this.cached = cached;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // Only the success flag crosses to the main thread; the results varargs are dropped.
        new Handler(Looper.getMainLooper()).post(new RemoveItemTask(loader, success, products, page, cached));
    }
}
