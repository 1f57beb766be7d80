/*
 * Runs from an alert button. It opens url through AppUtils, then finishes
 * AppInitializer.appContext. That context must therefore be the launch Activity, since it is cast
 * to Activity. Both branches of kind run the same steps.
 */
package app.bootstrap;

import android.app.Activity;

import com.belrito.base.util.AppUtils;

/**
 * Button of a blocking start alert (app disabled, update needed): opens the web address (the
 * shop's site, kind 1, or the store page, kind 0) and closes the launch screen.
 */
public final class ToastMessage implements Runnable {
    public final String url;
    public final int kind;

    public ToastMessage(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppUtils.openUrl(AppInitializer.appContext, url);
        ((Activity) AppInitializer.appContext).finish();
    }
}
