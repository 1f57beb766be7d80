// Stand-in for the view animation library's YoYo (renamed app.animations.ViewAnimator; also
// animation.ViewAnimator, the composer's base here): animate(type) gives a composer; into(view)
// plays the animation on the view and tells the composer's listeners.
package app.animations;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.transition.TransitionAnimator;

public final class ViewAnimator {
    public static Composer animate(AnimationType type) {
        return new Composer(type);
    }

    public static final class Composer extends animation.ViewAnimator {
        public final AnimationType type;
        public final List<TransitionAnimator.TransitionListener> listeners = new ArrayList<>();

        Composer(AnimationType type) {
            this.type = type;
        }

        public TransitionAnimator into(View target) {
            TransitionAnimator animator = new TransitionAnimator(
                    ObjectAnimator.ofFloat(target, View.ALPHA, type.fromAlpha, type.toAlpha).setDuration(getDuration()));
            animator.listeners.addAll(listeners);
            animator.start();
            return animator;
        }
    }
}
