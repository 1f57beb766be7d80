/*
 * Ties the quick-add sheet to its animation. The add button is disabled when the animation starts.
 * When it ends, the button is enabled again, the animation view is hidden and the sheet is
 * dismissed.
 */
package app.checkout.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

/**
 * Disables the add button of the QuickAddToCartBottomSheetFragment while the
 * animation runs and dismisses the sheet when it ends.
 */
public class QuickAddAnimatorListener extends AnimatorListenerAdapter {
    public final QuickAddToCartBottomSheetFragment fragment;

    public QuickAddAnimatorListener(QuickAddToCartBottomSheetFragment quickAddToCartBottomSheetFragment) {
        this.fragment = quickAddToCartBottomSheetFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Any exception from these three steps is swallowed, so a failure stops the remaining
        // steps without leaving this callback.
        try{
            fragment.addToCartButton.setEnabled(true);
            fragment.animationView.setVisibility(View.GONE);
            fragment.dismiss();
        }catch (Exception e){}
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The button stays disabled for the whole run, so a second tap cannot start another add
        // while this one plays.
        fragment.addToCartButton.setEnabled(false);
    }
}
