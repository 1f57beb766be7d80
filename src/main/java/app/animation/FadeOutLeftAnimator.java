/*
 * Fades target out while moving it left by a quarter of its width. -target.getWidth() / 4
 * truncates toward zero, so a width of 250 ends at -62.
 */
package app.animation;

import android.view.View;

import animator.BaseViewAnimator;
import propertyanim.Widget;

public class FadeOutLeftAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        animatorSet.playTogether(Widget.ofFloat(target, "alpha", 1.0f, 0.0f), Widget.ofFloat(target, "translationX", 0.0f, -target.getWidth() / 4));
    }
}
