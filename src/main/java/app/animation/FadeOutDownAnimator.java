/*
 * Fades target out while sliding it down. translationY ends at getHeight() / 4 using integer
 * division, so a view 250 pixels high moves 62 pixels.
 */
package app.animation;

import android.view.View;

import animator.BaseViewAnimator;
import propertyanim.Widget;

public class FadeOutDownAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        animatorSet.playTogether(Widget.ofFloat(target, "alpha", 1.0f, 0.0f), Widget.ofFloat(target, "translationY", 0.0f, target.getHeight() / 4));
    }
}
