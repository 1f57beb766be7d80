/*
 * Click listener that, on every click, calls ScanActivity.launch with its activity and the fixed
 * string "message".
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

public class ScanClickListener implements View.OnClickListener {

    public final ScanActivity activity;

    public ScanClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ScanActivity.launch(this.activity, "message");
    }
}
