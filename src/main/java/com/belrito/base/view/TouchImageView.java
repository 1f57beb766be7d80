/*
 * Zooms by scaling the whole view. Each pinch factor multiplies the current zoom, and setZoom
 * stores the level and applies it to both axes. Every touch also goes to tapDetector when one is
 * set.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** The full-screen photo of the gallery screens: pinched or set to a zoom level (1 = fitted). */
public class TouchImageView extends AppCompatImageView {
    private float currentZoom = 1f;
    private final ScaleGestureDetector pinch;
    /** Told of taps on the photo (double taps among them), when the screen sets one. */
    public GestureDetector tapDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The result is kept between 0.5 and 4, so a zoom of 3 pinched by 1.5 would give
                // 4.5 and stops at 4.
                setZoom(Math.max(0.5f, Math.min(4f, currentZoom * detector.getScaleFactor())));
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float zoom) {
        // setZoom itself does not clamp, so a direct call can set any level.
        currentZoom = zoom;
        setScaleX(zoom);
        setScaleY(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        if (tapDetector != null) {
            tapDetector.onTouchEvent(event);
        }
        // Always returning true keeps all later events of the gesture coming to this view.
        return true;
    }
}
