/*
 * Adds double-tap zoom to the shared photo screen and keeps the "from" extra, which is null when
 * absent, for the touch handling.
 */
package com.belrito.base.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.actions.TouchListener;
import app.actions.ZoomAnimatorListener;

/**
 * The photo screen with zoom: a double tap zooms in to twice the size or back; lifting the fingers
 * zoomed out below the fitted size closes it, unless it was opened from chat ("from" extra).
 */
public class Theme2ShowPhotoActivity extends CommonShowPhotoActivity {
    /** The request the product screen opens it with; its result is the photo's position. */
    public static final int REQUEST_CODE = 1;
    public String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("from");
        // Replaces the base screen's touch handling with TouchListener.
        zoomImageView.setOnTouchListener(new TouchListener(this));
        zoomImageView.tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At zoom 1.5 the animation runs down to 1; at 1 or below it runs up to 2.
                ValueAnimator animator = ValueAnimator.ofFloat(zoomImageView.getCurrentZoom(), zoomImageView.getCurrentZoom() > 1f ? 1f : 2f);
                // Each frame's value reaches the image through the activity's
                // ZoomAnimatorListener.
                animator.addUpdateListener(new ZoomAnimatorListener(Theme2ShowPhotoActivity.this));
                animator.start();
                // Returning true consumes the double tap.
                return true;
            }
        });
    }
}
