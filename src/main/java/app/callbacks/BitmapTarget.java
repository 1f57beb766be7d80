/*
 * Saves an image delivered by the image loader through AppUtils.saveBitmap, passing along the
 * onSaved runnable.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import com.belrito.base.util.AppUtils;

import request.ImageRequest;

import target.ImageTarget;

public class BitmapTarget extends ImageTarget {

    public final Runnable onSaved;
    public final Context context;

    public BitmapTarget(final Context context, final Runnable onSaved) {
        super();
        this.context = context;
        this.onSaved = onSaved;
    }

    @Override
    public void onResourceReady(final Object bitmap,
                  final ImageRequest request) {
        // The resource is cast to Bitmap here; an exception from the cast or the save is caught
        // and nothing more is done.
        try {
            AppUtils.saveBitmap(context, (Bitmap) bitmap, onSaved);
        } catch (Exception e) {
        }
    }
}
