/*
 * Fades target out while moving it right by a quarter of its width, so a width of 250 ends at 62.
 * Before layout the width is 0, and only alpha changes.
 */
package app.animation;

import android.view.View;

import animator.BaseViewAnimator;
import propertyanim.Widget;

public class FadeOutRightAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        animatorSet.playTogether(Widget.ofFloat(target, "alpha", 1.0f, 0.0f), Widget.ofFloat(target, "translationX", 0.0f, target.getWidth() / 4));
    }
}
