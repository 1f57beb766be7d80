/*
 * Touch listener for two screens, chosen by constructor. On the photo screen, a release while
 * zoomed out below 1.0 closes the screen unless the source is "chat". On the filter range
 * fragment, any touch clears focus from both inputs.
 */
package app.actions;

import android.view.MotionEvent;
import android.view.View;

import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;

public final class TouchListener implements View.OnTouchListener {

    // 0: photo screen, 1: filter range fragment
    public final int kind;

    public final Object target;

    public TouchListener(Theme2ShowPhotoActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public TouchListener(FilterRangeTypeFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.kind;
        if (type == 0) {
            Theme2ShowPhotoActivity photoActivity = (Theme2ShowPhotoActivity) this.target;
            // Action 1 is MotionEvent.ACTION_UP, so the check runs on release. Example: zoom 0.8
            // with source "gallery" closes the screen; zoom 1.0 does not.
            if (motionEvent.getAction() == 1 && photoActivity.zoomImageView.getCurrentZoom() < 1.0f && !"chat".equals(photoActivity.source)) {
                photoActivity.onBackPressed();
            }
            // Returning false lets the touched view still handle the event.
            return false;
        } else if (type != 1) {
            return false;
        } else {
            FilterRangeTypeFragment filterFragment = (FilterRangeTypeFragment) this.target;
            filterFragment.minInput.clearFocus();
            filterFragment.maxInput.clearFocus();
            // Returning true consumes the touch.
            return true;
        }
    }
}
