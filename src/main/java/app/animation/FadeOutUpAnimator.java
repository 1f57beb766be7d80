/*
 * Fades target out while moving it up by a quarter of its height. Integer division truncates
 * toward zero, so a height of 102 ends at -25.
 */
package app.animation;

import android.view.View;

import animator.BaseViewAnimator;
import propertyanim.Widget;

public class FadeOutUpAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        animatorSet.playTogether(Widget.ofFloat(target, "alpha", 1.0f, 0.0f), Widget.ofFloat(target, "translationY", 0.0f, -target.getHeight() / 4));
    }
}
