package app.actions;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

/**
 * Click listener that opens the "your_profile" page of the scan screen.
 */
public class ScanProfileClickListener implements View.OnClickListener {

    public final ScanActivity activity;

    public ScanProfileClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the "your_profile" page through ScanActivity's static helper.
        ScanActivity.openPage(this.activity, "your_profile");
    }
}
