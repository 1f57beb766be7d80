/*
 * Opens the review flow for the current product: with a review count of zero it goes straight to
 * the create-review screen, otherwise to the review list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class ReviewClickListener implements View.OnClickListener {

    public final Theme5ProductDetailActivity activity;

    public ReviewClickListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.stockHelper.reviewCount == 0) {
            Intent intent = new Intent(activity, CommonCreateReviewListActivity.class);
            intent.putExtra("productId", activity.productId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, CommonReviewListActivity.class);
            // The stock helper object is passed whole as the "rating_summary" extra, so its type
            // must be one Intent can carry, such as Parcelable or Serializable.
            intent.putExtra("rating_summary", activity.stockHelper);
            intent.putExtra("productId", activity.productId);
            activity.startActivity(intent);
        }
    }
}
