package app.actions;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

/**
 * Click listener that opens the "push_notification" page of the scan screen.
 */
public class ScanPushClickListener implements View.OnClickListener {

    public final ScanActivity activity;

    public ScanPushClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the "push_notification" page through ScanActivity's static helper.
        ScanActivity.openPage(this.activity, "push_notification");
    }

}
