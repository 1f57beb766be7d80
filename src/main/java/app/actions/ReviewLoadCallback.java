/*
 * Handles one page of product reviews for CommonReviewListActivity. Every result, success or not,
 * first posts an a_2 action to the UI thread. On success it advances the page counter, records the
 * total, posts the results for display through DispatchRunnable, and may request another page
 * straight away.
 */
package app.actions;

import androidx.appcompat.widget.a_2;

import app.bootstrap.ResultCallback;
import app.task2.DispatchRunnable;

import com.belrito.base.activity.CommonReviewListActivity;

import io.swagger.client.model.ProductReviewResponseWrapper;

public final class ReviewLoadCallback implements ResultCallback {
    public final CommonReviewListActivity activity;
    public final int offset;

    public ReviewLoadCallback(CommonReviewListActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void onResult(boolean success, Object... results) {
        CommonReviewListActivity activity = this.activity;
        int offset = this.offset;
        int requestCode = CommonReviewListActivity.defaultRequestCode;
        activity.runOnUiThread(new a_2(activity));
        if (success) {
            // The page counter advances before loadReviews below, so any follow-up request asks
            // for the next page.
            activity.currentPage++;
            activity.totalCount = ((ProductReviewResponseWrapper) results[0]).getTotal();
            activity.runOnUiThread(new DispatchRunnable(activity, results));
            int newOffset = offset + ((ProductReviewResponseWrapper) results[0]).getReviews().size();
            long remaining = activity.totalCount - activity.loadedCount;
            // Another load starts only while the offset after this page is below min(remaining,
            // 10). For example, offset 0, 4 reviews received, total 20 and loaded 12 give
            // remaining 8 and a limit of 8; since 4 < 8, loading continues at offset 4.
            if (newOffset < (remaining > 9 ? 10 : remaining)) {
                activity.loadReviews(activity.currentPage, newOffset);
            }
        }
    }
}
