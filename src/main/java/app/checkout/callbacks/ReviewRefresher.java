/*
 * Mode 0 fills the shipping title and cost from the fragment's shippingRate and shows the progress
 * layout. It then sends that kb_2 rate to CheckoutRequests.createCustomer with a
 * CallbackDispatcher tagged "review". Any other mode only calls refreshSummary.
 */
package app.checkout.callbacks;

import android.view.View;

import app.bootstrap.CheckoutRequests;
import app.dispatch2.CallbackDispatcher;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.kb_2;

/**
 * Runnable that shows the shipping rate on the review screen and passes it on
 * to CheckoutRequests, or refreshes the review summary, depending on the mode.
 */
public final class ReviewRefresher implements Runnable {
    public final CommonReviewFragment reviewFragment;
    public final String currencyCode;
    public final int mode;

    public ReviewRefresher(CommonReviewFragment reviewFragment, String currencyCode, int mode) {
        this.mode = mode;
        this.reviewFragment = reviewFragment;
        this.currencyCode = currencyCode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                CommonReviewFragment rf = reviewFragment;
                String curCode = currencyCode;

                // A null p() becomes an empty title. shippingRate itself must be non-null, or this
                // line throws NullPointerException.
                rf.shippingTitleText.setText(rf.shippingRate.p() != null ? rf.shippingRate.p() : "");
                rf.shippingCostText.setText(AppUtils.formatPrice(
                        rf.currencySymbol,
                        curCode));
                kb_2 ckt = rf.shippingRate;
                // The progress layout is made visible before the request is sent.
                rf.progressLayout.setVisibility(View.VISIBLE);

                CheckoutRequests.createCustomer(ckt, new CallbackDispatcher(rf, "review"));
                break;
            }
            default: {
                CommonReviewFragment rf = reviewFragment;
                rf.refreshSummary();
                break;
            }
        }
    }


}
