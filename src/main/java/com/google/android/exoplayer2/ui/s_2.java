/*
 * Checks that the address screen has a selected address, then starts the checkout step with it,
 * locking the next button and showing progress first.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import app.actions.AddressScreenInitializer;
import app.actions.CheckoutCallback;
import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * The app's own click listener (renamed under a library package) of the address screen's "next"
 * button: the chosen address goes to the checkout (CheckoutCallback's first step); without one the
 * screen asks for an address.
 */
public final class s_2 implements View.OnClickListener {
    public final CommonChooseAdressActivity activity;

    public s_2(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without an address nothing is locked, and AddressScreenInitializer with 0 runs instead.
        if (activity.selectedAddress == null) {
            new AddressScreenInitializer(activity, 0).run();
            return;
        }
        // Disabled before the call, so a second tap cannot start the step twice.
        activity.nextBtn.setEnabled(false);
        activity.progressLayout.setVisibility(View.VISIBLE);
        // The address is passed as the single result of a successful call, just as an answer from
        // a request would be.
        new CheckoutCallback(activity, activity.fromScreen, 0).onResult(true, new Object[]{activity.selectedAddress});
    }
}
