/*
 * Handles two kinds of results for the review fragment, chosen by step. With step 0, a success
 * takes the first shipping rate from the result list, stores it and its currency symbol, and posts
 * a ReviewRefresher with the amount text. Any other step posts a ReviewSummaryUpdater on success.
 * Failures post a ReviewDialogTask with the raw data, using mode 2 for step 0 and 4 otherwise.
 * Nothing is posted when the fragment has no activity.
 */
package app.checkout.callbacks;

import android.text.TextUtils;

import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.AppUtils;

import java.util.List;

import app.bootstrap.ResultCallback2;

/**
 * Result callback of the CommonReviewFragment; the step selects how the
 * result is shown.
 */
public final class ReviewResultCallback implements ResultCallback2 {

  /**
   * 0 selects the shipping-rate handling, and every other value selects the summary handling.
   */
  public final int step;

  public final CommonReviewFragment fragment;

  public ReviewResultCallback(CommonReviewFragment commonReviewFragment, int i10) {
    this.step = i10;
    this.fragment = commonReviewFragment;
  }

  @Override
  public final void onResult(boolean z10, Object[] objArr) {
    switch (step) {
      case 0:
        CommonReviewFragment commonReviewFragment = fragment;
        if (z10) {
          // This expects objArr[0] to be a non-empty List; only its first element is used.
          commonReviewFragment.shippingRate = (com.shopify.buy3.b_2.kb_2) ((List) objArr[0]).get(0);
          commonReviewFragment.currencySymbol = AppUtils.getCurrencySymbol(commonReviewFragment.shippingRate.o().n());
          String bigDecimal = commonReviewFragment.shippingRate.o().o().toString();
          // When the rate's amount text is empty, the checkout's own amount is used instead.
          if (TextUtils.isEmpty(bigDecimal)) {
            bigDecimal =
                commonReviewFragment.checkout.p().toString();
          }
          // The fields above are set even without an activity; only the UI refresh is skipped.
          if (commonReviewFragment.getActivity() != null) {
            commonReviewFragment.getActivity().runOnUiThread(
                new ReviewRefresher(commonReviewFragment, bigDecimal, 0));
            return;
          }
          return;
        } else if (commonReviewFragment.getActivity() != null) {
          commonReviewFragment.getActivity().runOnUiThread(
              new ReviewDialogTask(commonReviewFragment, objArr, 2));
          return;
        } else {
          return;
        }
      default:
        CommonReviewFragment commonReviewFragment2 = fragment;
        if (z10) {
          if (commonReviewFragment2.getActivity() != null) {
            commonReviewFragment2.getActivity().runOnUiThread(
                 new ReviewSummaryUpdater(commonReviewFragment2, 1));
            return;
          }
          return;
        } else if (commonReviewFragment2.getActivity() != null) {
          commonReviewFragment2.getActivity().runOnUiThread(
              new ReviewDialogTask(commonReviewFragment2, objArr, 4));
          return;
        } else {
          return;
        }
    }
  }
}
