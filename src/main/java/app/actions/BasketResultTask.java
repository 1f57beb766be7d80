/*
 * Applies the outcome of a basket request on the basket screen: the progress overlay is hidden
 * either way, success reloads the basket and then refreshes its views, and failure shows an alert.
 */
package app.actions;

import android.view.View;

import app.callbacks.AlertDialogBuilder;
import app.res.R;

import com.belrito.base.activity.CommonBasketActivity;

public class BasketResultTask implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final Object[] results;

    public BasketResultTask(CommonBasketActivity activity, boolean success, Object[] results) {
        this.activity = activity;
        this.success = success;
        this.results = results;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.GONE);
        if (success) {
            activity.loadBasket();
            activity.updateBasketViews();
        } else {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            // The alert text is results[0] when the array has a non-null first entry, otherwise
            // the generic error string.
            String error = results != null && results.length > 0 &&  results[0] != null ? String.valueOf(results[0]) : activity.getString(R.string.ann_error_has_occured);
            alertDialogBuilder.showAlert(error, activity.getString(R.string.button_title_ok), null, false);
        }
    }
}
