/*
 * Handles the outcome of a collection step for an AppInitializer. A confirmation answer can
 * trigger a data reload, and a boolean result either marks the step done or reports a failure.
 */
package app.bootstrap;

import app.callbacks.BoolCallback;

public final class ConfirmCollectionCallback implements BoolCallback {
    public final AppInitializer loader;

    public ConfirmCollectionCallback(AppInitializer b, int kind) {
        this.loader = b;
    }

    public void onConfirm(Object obj) {
        AppInitializer b = this.loader;
        // The match is case-sensitive, so any other answer changes nothing, and a non-String
        // argument throws ClassCastException.
        if(((String)obj).equals("YES")) {
            b.reloadAppData();
        }
    }

    @Override
    public void onResult(boolean z) {
        AppInitializer b = this.loader;
        if(z) {
            b.loadedSections.remove("needCollection");
            b.notifyLoaded();
            return;
        }
        Exception exception = new Exception();
        // A failure is reported only when a listener is set, and that listener receives a new
        // callback bound to the same loader.
        if(b.callback != null) {
            b.callback.onLoadFailed(
                b, exception, 0, new ConfirmCollectionCallback(b, 0));
        }
    }
}
