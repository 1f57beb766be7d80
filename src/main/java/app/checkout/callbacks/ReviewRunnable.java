/*
 * Runs one of two UI actions for the review fragment, chosen by step. Step 0 hides the progress
 * layout. Any other step ends the checkout: it clears the application's checkout, finishes the
 * current activity and starts the home screen activity with a "from" extra of "review".
 */
package app.checkout.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.AppUtils;

/**
 * Progress and completion actions of the CommonReviewFragment; the step
 * selects the action.
 */
public final class ReviewRunnable implements Runnable {

  public final int step;

  public final CommonReviewFragment fragment;

  public ReviewRunnable(CommonReviewFragment commonReviewFragment, int i10) {
    this.step = i10;
    this.fragment = commonReviewFragment;
  }

  @Override
  public final void run() {
    switch (step) {
      case 0:
        this.fragment.progressLayout.setVisibility(View.GONE);
        return;
      default:
        CommonReviewFragment commonReviewFragment = fragment;
        commonReviewFragment.progressLayout.setVisibility(View.VISIBLE);
        // The stored checkout is cleared before leaving, so the home screen starts without it.
        com.belrito.BelritoApplication.instance.setCheckout(null);
        // finish only schedules closing, so the fragment can still start the next activity below.
        commonReviewFragment.getActivity().finish();
        Class activityClass = AppUtils.getActivityClass(AppUtils.getHomeScreenType(), true);
        Intent intent = new Intent(commonReviewFragment.getSafeContext(), activityClass);
        intent.putExtra("from", "review");
        commonReviewFragment.startActivity(intent);
    }
  }
}
