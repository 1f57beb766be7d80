/*
 * Receives a recommendations result, possibly on a background thread. It moves all list and view
 * work onto the activity's UI thread through runOnUiThread, because the adapter and the section
 * view may only be changed there.
 */
package actions;

import android.view.View;

import app.bootstrap.ResultCallback;
import app.data.Product;
import com.belrito.theme5.R;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import java.util.List;

/** Fills the product screen's recommendations with the products found, or hides the section when none are. */
public class RecommendedProductsCallback implements ResultCallback {
    final Theme5ProductDetailActivity activity;

    public RecommendedProductsCallback(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        activity.runOnUiThread(() -> {
            // A list is read only from a successful result with at least one element. results[0]
            // is cast to List of Product without a check.
            List<Product> products = success && results != null && results.length > 0 ? (List<Product>) results[0] : null;
            boolean found = products != null && !products.isEmpty();
            if (found) {
                // Clearing and refilling keeps the adapter's backing list as the same object, and
                // notifyDataSetChanged then redraws it.
                activity.recommendedProducts.clear();
                activity.recommendedProducts.addAll(products);
                activity.recommendedAdapter.notifyDataSetChanged();
            }
            // Runs on every answer, so a failed or empty search hides the section even if earlier
            // results had shown it.
            activity.findViewById(R.id.recommendedLy).setVisibility(found ? View.VISIBLE : View.GONE);
        });
    }
}
