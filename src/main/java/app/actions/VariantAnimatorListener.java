/*
 * Controls the close animation of the variant chooser. The close button is disabled while the
 * animation runs. When it ends, the content is hidden, the button is re-enabled and the screen
 * goes back.
 */
package app.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

/**
 * Animator listener class for the Choose Variant screen
 */
public class VariantAnimatorListener extends AnimatorListenerAdapter {

    public final ChooseVariantActivity activity;

    public VariantAnimatorListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.contentLayout.setVisibility(View.GONE);
        activity.closeButton.setEnabled(true);
        activity.onBackPressed();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Disabling the button here means it cannot be tapped again until onAnimationEnd runs.
        activity.closeButton.setEnabled(false);
    }
}
