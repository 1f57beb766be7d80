/*
 * Each constructor fixes kind from the type of its argument. run branches on kind and casts target
 * back to that type. Three of the four kinds change views, so this runnable must run on the main
 * thread.
 */
package androidx.appcompat.widget;

import android.view.View;

import app.callbacks.AlertDialogBuilder;

import com.belrito.base.activity.CommonReviewListActivity;

/**
 * The app's own kinded runnable (renamed under an AndroidX package): kind 0, after a message alert is
 * confirmed, closes the dialog the builder still shows; kind 1 hides the review list's loading bar
 * once a page of reviews has come back; kind 2 shows the footer page's loading bar as a page starts;
 * kind 3 hands the checkout page's pick-up click on to the pick-up result (JsValueCallback).
 */
public final class a_2 implements Runnable {
    /**
     * Set only by the constructors: 0 for the alert builder, 1 for the review list, 2 for the
     * footer client, 3 for the pick-up callback. It must match target's type, or the cast in run
     * fails.
     */
    public final int kind;
    public final Object target;

    public a_2(AlertDialogBuilder builder) {
        this.kind = 0;
        this.target = builder;
    }

    public a_2(app.checkout.callbacks.FooterWebViewClient client) {
        this.kind = 2;
        this.target = client;
    }

    public a_2(app.checkout.callbacks.ShippingWebViewClient.PickupCallback callback) {
        this.kind = 3;
        this.target = callback;
    }

    public a_2(CommonReviewListActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // Builds a fresh JsValueCallback around the pick-up callback and gives it a null
            // value.
            new app.checkout.callbacks.JsValueCallback((app.checkout.callbacks.ShippingWebViewClient.PickupCallback) target).onReceiveValue(null);
            return;
        }
        if (kind == 2) {
            ((app.checkout.callbacks.FooterWebViewClient) target).fragment.loadingView.setVisibility(View.VISIBLE);
            return;
        }
        if (kind == 1) {
            ((CommonReviewListActivity) target).progressBar.setVisibility(View.GONE);
            return;
        }
        // Kind 0 is the fallback, reached only when no other kind matched.
        AlertDialogBuilder builder = (AlertDialogBuilder) target;
        // The builder's dialog may be null or already closed, so it is dismissed only while it is
        // showing.
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
