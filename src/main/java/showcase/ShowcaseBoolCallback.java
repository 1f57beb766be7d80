/*
 * On success it calls onLateLoaded with the stored index. On failure it calls onLoadFailed only
 * when loader.callback is not null, passing a new Exception, 0 and a ConfirmCollectionCallback
 * built on the same loader with 0; when the callback is null, the failure is dropped.
 */
package showcase;

import app.bootstrap.AppInitializer;
import app.bootstrap.ConfirmCollectionCallback;
import app.callbacks.BoolCallback;

/**
 * The products of showcase index have been loaded: the screen is told (a late-loaded event for the
 * index); a failure goes to the loader's callback with a retry handler.
 */
public final class ShowcaseBoolCallback implements BoolCallback {
    public final AppInitializer loader;
    public final int index;

    public ShowcaseBoolCallback(AppInitializer loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            loader.onLateLoaded(index);
        } else if (loader.callback != null) {
            loader.callback.onLoadFailed(loader, new Exception(), 0, new ConfirmCollectionCallback(loader, 0));
        }
    }
}
