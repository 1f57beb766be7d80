/*
 * Shows the review step of the checkout held in BelritoApplication.instance.checkout. onCreateView
 * lists each line with its title, quantity and line total, and passes the shipping address to
 * ReviewDialogTask. The confirm button opens the shop's web checkout. A rate chosen on another
 * screen returns through onActivityResult and goes to ReviewResultCallback. refreshSummary and
 * updateAddress redraw parts of the screen. sendReview pays with a vaulted card, and
 * ReviewSubmitCallback brings the answer back to the UI thread.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;
import java.util.UUID;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.checkout.callbacks.ReviewClickListener;
import app.checkout.callbacks.ReviewDialogTask;
import app.checkout.callbacks.ReviewResultCallback;
import com.belrito.R;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.DataHolder;

import app.bootstrap.CheckoutRequests;
import app.bootstrap.ResultCallback2;
import app.bootstrap.ShopifyResultHandler2;
import app.checkout.callbacks.ReviewRunnable;
import app.checkout.callbacks.ReviewSummaryUpdater;
import app.task2.DispatchRunnable;
import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.g6_2;
import com.shopify.buy3.b_2.j6_2;
import com.shopify.buy3.b_2.kb_2;
import com.shopify.buy3.b_2.l1_2;
import com.shopify.buy3.b_2.m3_2;
import com.shopify.buy3.b_2.t7_2;

/** The review step of the checkout: the address, the chosen shipping rate and the price summary. */
public class CommonReviewFragment extends BaseFragment {
    /**
     * Some of these names share one view: progressLayout and progressView are the same layout, and
     * confirmButton and submitButton are the same button, so changing one changes the other.
     */
    public View progressLayout, progressView, contentLayout, shippingLayout, taxLayout, discountLayout,
            extraDiscountLayout;
    public TextView oldTotalText, subtotalTitleText, shippingPriceText, shippingCostText, shippingTitleText,
            discountText, extraDiscountText, extraDiscountLabel, subtotalText, taxText, totalText, addressText;
    public Button confirmButton, submitButton;
    public l1_2 checkout;
    public kb_2 shippingRate;
    /** The chosen rate's amount (set from the rate's price as the rate comes in). */
    public String currencySymbol;
    public LinearLayout linesLayout;
    /**
     * Read once, when the fragment is constructed; signing in or out later does not update it.
     */
    public boolean loggedIn = BelritoApplication.instance.isLoggedIn();
    public String reviewText = "";

    /** Result of the card payment: success ends the checkout, a failure shows the warning. */
    public class ReviewSubmitCallback implements ResultCallback2 {
        /**
         * The enclosing fragment, kept so the success runnable can reach it.
         */
        public final CommonReviewFragment owner = CommonReviewFragment.this;

        @Override
        public void onResult(boolean success, Object... args) {
            // A result that arrives after the fragment has left its activity is dropped.
            if (getActivity() == null) {
                return;
            }
            // On success owner goes to ReviewRunnable with kind 1; on failure this callback and
            // the result arguments go to DispatchRunnable.
            getActivity().runOnUiThread(success ? new ReviewRunnable(owner, 1) : new DispatchRunnable(this, args));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        contentLayout = view.findViewById(R.id.contentLayout);
        progressLayout = progressView = view.findViewById(R.id.reviewProgressLayout);
        shippingLayout = view.findViewById(R.id.shippingLayout);
        taxLayout = view.findViewById(R.id.taxLayout);
        discountLayout = view.findViewById(R.id.discountLayout);
        extraDiscountLayout = view.findViewById(R.id.extraDiscountLayout);
        addressText = view.findViewById(R.id.addressTv);
        linesLayout = view.findViewById(R.id.linesLayout);
        shippingTitleText = view.findViewById(R.id.shippingTitleTv);
        shippingCostText = view.findViewById(R.id.shippingCostTv);
        subtotalTitleText = view.findViewById(R.id.subtotalTitleTv);
        subtotalText = view.findViewById(R.id.subtotalTv);
        shippingPriceText = view.findViewById(R.id.shippingPriceTv);
        taxText = view.findViewById(R.id.taxTv);
        discountText = view.findViewById(R.id.discountTv);
        extraDiscountLabel = view.findViewById(R.id.extraDiscountLabelTv);
        extraDiscountText = view.findViewById(R.id.extraDiscountTv);
        oldTotalText = view.findViewById(R.id.oldTotalTv);
        totalText = view.findViewById(R.id.totalTv);
        confirmButton = submitButton = view.findViewById(R.id.confirmBtn);
        view.findViewById(R.id.orderNoteBtn).setOnClickListener(new ReviewClickListener(this, 0));
        shippingLayout.setOnClickListener(new ReviewClickListener(this, 1));
        // The order is placed on the shop's web checkout of this checkout.
        confirmButton.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), CommonWebCheckoutActivity.class)
                .putExtra("url", BelritoApplication.instance.checkout.getWebUrl()), CommonWebCheckoutActivity.REQUEST_CODE));
        // This field is assigned after the confirm listener is set. The listener does not use it:
        // it reads the application's checkout when tapped, so the URL always comes from the
        // checkout current at that moment.
        checkout = BelritoApplication.instance.checkout;
        for (Object edge : checkout.r().n()) {
            // Each edge wraps its line under "node", and the line's variant holds a price with
            // "amount" and "currencyCode".
            p9.a_2 line = (p9.a_2) ((p9.a_2) edge).get("node");
            int quantity = ((Number) line.get("quantity")).intValue();
            p9.a_2 price = (p9.a_2) ((p9.a_2) line.get("variant")).get("price");
            TextView row = new TextView(getContext());
            // The line total is the unit amount times the quantity: an amount of "12.50" and a
            // quantity of 3 give 37.5, which is formatted with the price's currency code.
            row.setText(line.get("title") + " x " + quantity + "  "
                    + AppUtils.formatPrice(AppUtils.toDouble(String.valueOf(price.get("amount"))) * quantity, String.valueOf(price.get("currencyCode"))));
            linesLayout.addView(row);
        }
        Object address = checkout.get("shippingAddress");
        // A shipping address that is not a g6_2, including a missing one, reaches ReviewDialogTask
        // as null.
        new ReviewDialogTask(this, address instanceof g6_2 ? new Object[]{address} : null, 0).run();
        return view;
    }

    /** A shipping rate chosen on the rates screen is applied as the first one was. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 with RESULT_OK counts only while DataHolder still holds a "shippingRate";
        // any other result is ignored.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK && DataHolder.getInstance().get("shippingRate") != null) {
            // The rate is wrapped as a one-element list inside the argument array, which is the
            // shape ReviewResultCallback is given here.
            new ReviewResultCallback(this, 0).onResult(true, new Object[]{Collections.singletonList(DataHolder.getInstance().get("shippingRate"))});
        }
    }

    public Context getSafeContext() {
        // When the fragment is detached this falls back to the application, so callers that run
        // after detaching still get a Context.
        return getContext() != null ? getContext() : BelritoApplication.instance;
    }

    /**
     * This method and getCurrentContext both return getSafeContext's result, with the same
     * fallback.
     */
    public Context safeContext() {
        return getSafeContext();
    }

    public Context getCurrentContext() {
        return getSafeContext();
    }

    public boolean requiresShipping() {
        // A null from v() counts as not requiring shipping.
        return Boolean.TRUE.equals(BelritoApplication.instance.checkout.v());
    }

    public void refreshSummary() {
        // Skipped while detached; otherwise ReviewSummaryUpdater runs on the UI thread, whichever
        // thread calls this.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ReviewSummaryUpdater(this, 0));
        }
    }

    /** Shows the address the order goes to: name, street lines, zip and city, country. */
    public void updateAddress(g6_2 address) {
        // Nothing happens before the view exists or when no address is given.
        if (address == null || addressText == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.v(), address.n(), address.o(),
                TextUtils.isEmpty(address.y()) ? address.p() : address.y() + " " + address.p(), address.r()}) {
            if (!TextUtils.isEmpty(part)) {
                // Empty parts are skipped, and a newline goes only between two parts, so the text
                // has no leading or doubled blank lines.
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        addressText.setText(text);
    }

    /** Completes the checkout with the vaulted card: amount, billing address, a new idempotency key. */
    public void sendReview(p9.e_2 checkoutId, t7_2 amount, String vaultId, j6_2 billingAddress) {
        m3_2 payment = new m3_2();
        payment.a = amount;
        payment.i = UUID.randomUUID().toString();
        payment.j = billingAddress;
        payment.k = vaultId;
        // The button is disabled and the progress view is shown before the request, so a second
        // tap cannot start another payment while this one is pending.
        submitButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        // CheckoutRequests.buildProductQuery builds the mutation from the checkout id and the
        // payment. The handler receives the id as a GlobalId, the payment itself and a new
        // ReviewSubmitCallback.
        BelritoApplication.instance.getGraphClient().b(CheckoutRequests.buildProductQuery(checkoutId, payment))
                .d(new ShopifyResultHandler2(new app.graphql.GlobalId(checkoutId.a), payment, new ReviewSubmitCallback()));
    }
}
