// Stand-in for the animation library's AnimatorListenerAdapter (renamed
// app.transition.TransitionAdapter): a listener whose callbacks do nothing until overridden.
package app.transition;

public abstract class TransitionAdapter implements TransitionAnimator.TransitionListener {
    @Override
    public void onTransitionStart(TransitionAnimator transition) {
    }

    @Override
    public void onTransitionEnd(TransitionAnimator transition) {
    }

    @Override
    public void onTransitionCancel(TransitionAnimator transition) {
    }
}
