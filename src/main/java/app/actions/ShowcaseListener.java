/*
 * When the popup's transition finishes, hides the showcase screen's popup layout and clears the
 * popupShown flag, keeping the flag in step with what is on screen.
 */
package app.actions;

import android.view.View;

import app.transition.TransitionAnimator;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

public class ShowcaseListener implements TransitionAnimator.TransitionListener {

    public final CommonShowcaseUrlActivity activity;

    public ShowcaseListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(TransitionAnimator transitionAnimator) {
        // nothing
    }

    @Override
    public void onTransitionEnd(TransitionAnimator transitionAnimator) {
        // Only the end event does anything. A cancelled transition leaves the popup visible and
        // the flag set.
        activity.popupLayout.setVisibility(View.GONE);
        this.activity.popupShown = false;
    }

    @Override
    public void onTransitionCancel(TransitionAnimator transitionAnimator) {
        // nothing
    }
}
