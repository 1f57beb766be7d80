/*
 * Makes the address screen's content layout visible as soon as a transition begins.
 * AddressUpdateTask attaches it to the fade-in on that layout, so the content is on screen while
 * the animation plays rather than after it.
 */
package app.actions;

import android.view.View;

import app.transition.TransitionAdapter;
import app.transition.TransitionAnimator;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * Adapter for animations from Choose Address.
 */
public class AddressAnimationListener extends TransitionAdapter {

    public final CommonChooseAdressActivity activity;

    public AddressAnimationListener(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(TransitionAnimator transition) {
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

}
