/*
 * Prepares a fade-out by adding one property animation to the inherited animatorSet that takes
 * target's alpha from 1 to 0.
 */
package app.animation;

import android.view.View;

import animator.BaseViewAnimator;
import propertyanim.Widget;

public class FadeOutAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        animatorSet.playTogether(Widget.ofFloat(target, "alpha", 1.0f, 0.0f));
    }
}
