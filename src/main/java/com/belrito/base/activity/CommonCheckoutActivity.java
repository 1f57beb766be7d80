package com.belrito.base.activity;

import android.view.View;

/** The checkout's steps (shipping form, review), with the progress view they share. */
public class CommonCheckoutActivity extends BelritoBaseActivity {
    /** One progress view, under the names the steps use. */
    public View progressBar, progressLayout, loadingView;
    public boolean isGuestCheckout = !com.belrito.BelritoApplication.instance.isLoggedIn();
    /** Set when the screen was opened to edit an address: a saved address closes it. */
    public boolean goBackAfterSave;
    /** Where the checkout returns to after an address is saved ("MY_ACCOUNT" or ""). */
    public String redirectPage;
}
