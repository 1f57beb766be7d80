/*
 * Animator listener that takes its Lottie view out of the layout as soon as the animation it
 * listens to ends.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/** Hides the add-to-cart animation once it has played. */
public class AddToCartAnimatorListener extends AnimatorListenerAdapter {
    final LottieAnimationView view;

    public AddToCartAnimatorListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also reaches onAnimationEnd, so the view hides then too; GONE
        // frees the view's space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }
}
