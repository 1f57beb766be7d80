package app.checkout.callbacks;

import android.view.View;
import com.belrito.base.fragment.CommonUrlFragment;

import app.transition.TransitionAnimator;

/**
 * Hides the overlay of the CommonUrlFragment when its transition ends.
 */
public class UrlTransitionListener implements TransitionAnimator.TransitionListener{
    public final CommonUrlFragment fragment;

    public UrlTransitionListener(CommonUrlFragment commonUrlFragment) {
        this.fragment = commonUrlFragment;
    }

    @Override
    public void onTransitionEnd(TransitionAnimator transitionAnimator) {
        // isAnimating is cleared only on end, not on cancel.
        fragment.overlayView.setVisibility(View.GONE);
        fragment.isAnimating = false;
    }

    @Override
    public void onTransitionStart(TransitionAnimator transitionAnimator) {
    }

    @Override
    public void onTransitionCancel(TransitionAnimator transitionAnimator) {
    }
}
