/*
 * Passes the resource id, then the target ImageView, through the request manager's chained calls.
 */
package app.actions;

import android.widget.ImageView;

/**
 * Shared image loading helper.
 */

public final class ImageLoader {
    public static void load(int resId, s.h_2 requestManager, ImageView target) {
        requestManager.i(resId).e(target);
    }
}
