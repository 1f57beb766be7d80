package app.bootstrap;

import android.app.Activity;

/**
 * Kind 0: the start cannot go on (no connection), the launch screen closes. Kind 1: a section has
 * finished loading; once none is pending, the app opens its main screen.
 */
public final class ShopneyExitTask implements Runnable {
    public final AppInitializer loader;
    public final int kind;

    public ShopneyExitTask(AppInitializer loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Activity) AppInitializer.appContext).finish();
        } else if (AppInitializer.appContext != null && loader.loadedSections != null && loader.loadedSections.isEmpty()) {
            loader.onAppLaunch();
        }
    }
}
