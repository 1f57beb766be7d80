/*
 * Adapts the image loader's listener to a ResultCallback2, passing each load's success flag and
 * image object on unchanged and in the same order.
 */
package app.images;

import app.bootstrap.ResultCallback2;
import app.network.ImageOptions;

/** Hands an image load's outcome on to the callback. */
public final class ImageLoadCallback implements ImageOptions.Listener {
    public final ResultCallback2 callback;

    public ImageLoadCallback(ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onImageLoaded(boolean success, Object image) {
        callback.onResult(success, image);
    }
}
