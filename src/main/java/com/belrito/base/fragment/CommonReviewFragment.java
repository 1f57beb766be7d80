package com.belrito.base.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.UUID;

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
    public View progressLayout, progressView, contentLayout, shippingLayout, taxLayout, discountLayout,
            extraDiscountLayout;
    public TextView oldTotalText, subtotalTitleText, shippingPriceText, shippingCostText, shippingTitleText,
            discountText, extraDiscountText, extraDiscountLabel, subtotalText, taxText, totalText, addressText;
    public Button confirmButton, submitButton;
    public l1_2 checkout;
    public kb_2 shippingRate;
    public String currencySymbol, shippingAmount;
    public boolean loggedIn = BelritoApplication.instance.isLoggedIn();
    public String reviewText = "";

    /** Result of the card payment: success ends the checkout, a failure shows the warning. */
    public class ReviewSubmitCallback implements ResultCallback2 {
        public final CommonReviewFragment owner = CommonReviewFragment.this;

        @Override
        public void onResult(boolean success, Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(success ? new ReviewRunnable(owner, 1) : new DispatchRunnable(this, args));
        }
    }

    public Context getSafeContext() {
        return getContext() != null ? getContext() : BelritoApplication.instance;
    }

    public Context safeContext() {
        return getSafeContext();
    }

    public Context getCurrentContext() {
        return getSafeContext();
    }

    public boolean requiresShipping() {
        return Boolean.TRUE.equals(BelritoApplication.instance.checkout.v());
    }

    public void refreshSummary() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ReviewSummaryUpdater(this, 0));
        }
    }

    /** Shows the address the order goes to: name, street lines, zip and city, country. */
    public void updateAddress(g6_2 address) {
        if (address == null || addressText == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.v(), address.n(), address.o(),
                TextUtils.isEmpty(address.y()) ? address.p() : address.y() + " " + address.p(), address.r()}) {
            if (!TextUtils.isEmpty(part)) {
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
        submitButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        BelritoApplication.instance.getGraphClient().b(CheckoutRequests.buildProductQuery(checkoutId, payment))
                .d(new ShopifyResultHandler2(new app.graphql.GlobalId(checkoutId.a), payment, new ReviewSubmitCallback()));
    }
}
