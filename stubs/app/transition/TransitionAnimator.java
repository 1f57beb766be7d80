// Stand-in for the animation library's Animator (NineOldAndroids' Animator, renamed
// app.transition.TransitionAnimator): wraps a platform Animator and tells its listeners when it
// starts, ends or is cancelled.
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransitionAnimator {
    public interface TransitionListener {
        void onTransitionStart(TransitionAnimator transition);

        void onTransitionEnd(TransitionAnimator transition);

        void onTransitionCancel(TransitionAnimator transition);
    }

    public final Animator animator;
    public final List<TransitionListener> listeners = new ArrayList<>();

    public TransitionAnimator(Animator animator) {
        this.animator = animator;
        // Only start, end and cancel are forwarded; NineOldAndroids' listener also gets
        // onAnimationRepeat, which this stub drops.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (TransitionListener listener : new ArrayList<>(listeners)) {
                    listener.onTransitionStart(TransitionAnimator.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (TransitionListener listener : new ArrayList<>(listeners)) {
                    listener.onTransitionEnd(TransitionAnimator.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (TransitionListener listener : new ArrayList<>(listeners)) {
                    listener.onTransitionCancel(TransitionAnimator.this);
                }
            }
        });
    }

    public void start() {
        animator.start();
    }
}
