package app.bootstrap;

import android.app.Activity;

import com.belrito.base.util.AppUtils;

/**
 * Task that hands a fixed web address to {@code AppUtils.openUrl(...)} and then finishes
 * the current Activity.
 */
public final class StoreExitTask implements Runnable {

    /** Stateless shared instance. */
    public static final StoreExitTask INSTANCE = new StoreExitTask();

    @Override
    public final void run() {
        // This cast requires appContext to hold an Activity. An application context would throw
        // ClassCastException after the URL has already been opened.
        AppUtils.openUrl(AppInitializer.appContext, "https://app.vendor.example");
        ((Activity) AppInitializer.appContext).finish();
    }
}
