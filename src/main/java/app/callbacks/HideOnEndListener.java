/*
 * Hides a Lottie animation view once its animation ends, using GONE so it no longer takes layout
 * space.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class HideOnEndListener extends AnimatorListenerAdapter {

    public final LottieAnimationView animationView;

    public HideOnEndListener(final LottieAnimationView animationView) {
        super();
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        animationView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // The start hook only defers to the adapter.
        super.onAnimationStart(animation);
    }
}
