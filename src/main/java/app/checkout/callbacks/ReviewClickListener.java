package app.checkout.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.activity.CommonSelectShippingActivity;
import com.belrito.base.fragment.CommonReviewFragment;

/**
 * Click handler of the CommonReviewFragment that opens the order note or the
 * shipping selection screen while no progress is shown.
 */
public final class ReviewClickListener implements View.OnClickListener {

  /**
   * 0 opens the order note screen (request 800); any other value opens shipping selection (request
   * 500).
   */
  public final int step;

  public final CommonReviewFragment fragment;

  public ReviewClickListener(CommonReviewFragment commonReviewFragment, int i10) {
    this.step = i10;
    this.fragment = commonReviewFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (step) {
      case 0:
        CommonReviewFragment commonReviewFragment = fragment;
        // Clicks are ignored while progress shows, which stops a second screen opening during
        // a request.
        if (commonReviewFragment.progressLayout.getVisibility() != View.VISIBLE) {
          // The result returns to onActivityResult with request code 800.
          commonReviewFragment.startActivityForResult(
              new Intent(commonReviewFragment.getContext(), CommonOrderNoteActivity.class), 800);
        }
        return;
      default:
        CommonReviewFragment commonReviewFragment2 = fragment;
        if (commonReviewFragment2.progressLayout.getVisibility() != View.VISIBLE) {
          // The result returns with request code 500, so the fragment must handle that code.
          commonReviewFragment2.startActivityForResult(
              new Intent(commonReviewFragment2.getActivity(), CommonSelectShippingActivity.class),
              500);
        }
    }
  }
}
