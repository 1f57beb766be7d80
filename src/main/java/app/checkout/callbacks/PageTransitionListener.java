/*
 * Ends the page fragment's transition state. When the transition finishes, it hides the overlay
 * and clears the animating flag; the start and cancel callbacks leave everything unchanged.
 */
package app.checkout.callbacks;

import android.view.View;

import com.belrito.base.fragment.CommonPageFragment;

import app.transition.TransitionAnimator;

/**
 * Hides the overlay of the CommonPageFragment when its transition ends.
 */
public class PageTransitionListener implements TransitionAnimator.TransitionListener {
    public final CommonPageFragment fragment;

    public PageTransitionListener(CommonPageFragment commonPageFragment) {
        this.fragment = commonPageFragment;
    }

    @Override
    public void onTransitionEnd(TransitionAnimator transitionAnimator) {
        fragment.overlayView.setVisibility(View.GONE);
        // Only the end callback resets this flag.
        fragment.isAnimating = false;
    }

    @Override
    public void onTransitionStart(TransitionAnimator transitionAnimator) {
    }

    @Override
    public void onTransitionCancel(TransitionAnimator transitionAnimator) {
    }
}
