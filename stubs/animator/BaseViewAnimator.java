// Stand-in for AndroidViewAnimations' BaseViewAnimator (under the name animator.BaseViewAnimator):
// a subclass fills animatorSet in prepare(view); animate(view) plays it.
package animator;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseViewAnimator {
    public final AnimatorSet animatorSet = new AnimatorSet();

    public abstract void prepare(View target);

    public void animate(View target) {
        // Unlike the library's, this neither resets the view nor sets a duration before starting.
        prepare(target);
        animatorSet.start();
    }
}
