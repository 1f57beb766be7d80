/*
 * Applies the result of loading a tab's content to DetailTabDescriptionActivity. It is built with
 * the load's outcome and run later. Because it changes the activity's views, it must run on the
 * main thread. The loading view is hidden before either branch, so it never stays on screen.
 */
package actions;

import android.app.AlertDialog;
import android.view.View;

import com.belrito.R;
import com.belrito.base.activity.DetailTabDescriptionActivity;

/** The tab page's product is loaded (or not): shows the tab's title and text, or tells the user it failed. */
public final class DetailTabResultRunnable implements Runnable {
    public final DetailTabDescriptionActivity activity;
    public final boolean success;
    public final String title;
    public final String description;
    public final int position;

    public DetailTabResultRunnable(DetailTabDescriptionActivity activity, boolean success, String title, String description, int position) {
        this.activity = activity;
        this.success = success;
        this.title = title;
        this.description = description;
        this.position = position;
    }

    @Override
    public void run() {
        activity.getLoadingView().setVisibility(View.GONE);
        if (success) {
            activity.titleTv.setText(title);
            // A null description is passed as an empty HTML string, so loadDataWithBaseURL never
            // receives null data.
            activity.webView.loadDataWithBaseURL(null, description == null ? "" : description, "text/html", "UTF-8", null);
        } else {
            // The OK button has no listener, so pressing it only dismisses the alert.
            new AlertDialog.Builder(activity).setMessage(R.string.ann_error_has_occured)
                    .setPositiveButton(R.string.button_title_ok, null).show();
        }
    }
}
