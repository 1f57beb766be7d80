/*
 * Hosts the checkout's steps in one container, picks the first step from the "from" extra, and
 * advances when EventBus delivers a ShippingEvent. The activity registers at the end of onCreate
 * and unregisters in onDestroy, so events arrive only while it exists. The steps reach the shared
 * progress view and the flags through the public fields.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.events.ShippingEvent;
import com.belrito.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * The checkout's steps (shipping form, review), with the progress view they share: a chosen address
 * ("from" address) opens the review, an address to add or edit opens the shipping form, and a saved
 * shipping step goes on to the review.
 */
public class CommonCheckoutActivity extends BelritoBaseActivity {
    /** One progress view, under the names the steps use. */
    public View progressBar, progressLayout, loadingView;
    /**
     * This is read once, when the activity object is built, so signing in later during the
     * checkout does not change it.
     */
    public boolean isGuestCheckout = !com.belrito.BelritoApplication.instance.isLoggedIn();
    /** Set when the screen was opened to edit an address: a saved address closes it. */
    public boolean goBackAfterSave;
    /** Where the checkout returns to after an address is saved ("MY_ACCOUNT" or ""). */
    public String redirectPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // All three names point at the one progressLayout view, so hiding it under any name hides
        // it for every step.
        progressBar = progressLayout = loadingView = findViewById(R.id.progressLayout);
        String from = getIntent().getStringExtra("from");
        // A missing extra leaves from null; calling equals on the literals keeps that from
        // throwing and makes the shipping form the default first step.
        goBackAfterSave = "addressEdit".equals(from);
        redirectPage = getIntent().getBooleanExtra("fromAccount", false) ? "MY_ACCOUNT" : "";
        showStep("address".equals(from) ? new CommonReviewFragment() : new CommonShippingFragment());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showStep(Fragment step) {
        // replace removes whichever step is in the container, and commitNow finishes the swap
        // before returning, which the check in onShippingEvent relies on.
        getSupportFragmentManager().beginTransaction().replace(R.id.checkoutContainer, step).commitNow();
    }

    /** The shipping step was saved: the review follows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShippingEvent(ShippingEvent event) {
        // The swap is skipped while finishing and when the review is already shown, so a repeated
        // event does not rebuild the review.
        if (!isFinishing() && !(getSupportFragmentManager().findFragmentById(R.id.checkoutContainer) instanceof CommonReviewFragment)) {
            showStep(new CommonReviewFragment());
        }
    }
}
