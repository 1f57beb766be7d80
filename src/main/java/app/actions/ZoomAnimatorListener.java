/*
 * Applies each animated frame's Float value as the photo screen's zoom level, so a float
 * ValueAnimator drives the zoom step by step.
 */
package app.actions;

import android.animation.ValueAnimator;

import com.belrito.base.activity.Theme2ShowPhotoActivity;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final Theme2ShowPhotoActivity activity;

    public ZoomAnimatorListener(Theme2ShowPhotoActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Theme2ShowPhotoActivity photoActivity = this.activity;
        // The animator must produce Float values, as from ValueAnimator.ofFloat; any other type
        // fails this cast.
        photoActivity.zoomImageView.setZoom(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
