/*
 * Click handler for the review list screen, chosen by type, so one class can serve two views. Type
 * 0 opens the write-review flow; any other type acts as back and calls onBackPressed.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

public final class ReviewBackClickListener implements View.OnClickListener {
    public final int type;
    public final CommonReviewListActivity activity;

    public ReviewBackClickListener(CommonReviewListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View viewobj) {
        switch (this.type) {
            case 0:
                final CommonReviewListActivity activity1 = this.activity;
                int requestcode = CommonReviewListActivity.defaultRequestCode;
                // openWriteReview is called synchronously on the click, which already runs on the
                // UI thread.
                activity1.openWriteReview();
                break;
            default:
                final CommonReviewListActivity activity2 = this.activity;
                int requestcode2 = CommonReviewListActivity.defaultRequestCode;
                activity2.onBackPressed();
        }
    }
}
