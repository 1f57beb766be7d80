/*
 * Handles back-navigation taps on the showcase web screen. Mode 0 leaves through the activity's
 * back handling. Any other mode moves the web view back one page when it has history and otherwise
 * ignores the tap, so that mode never closes the screen.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

public final class ShowcaseNavClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonShowcaseUrlActivity activity;

    public ShowcaseNavClickListener(CommonShowcaseUrlActivity commonShowcaseUrlActivity, int i8) {
        switch (i8) {
            case 1:
                this.mode = i8;
                this.activity = commonShowcaseUrlActivity;
                return;
            default:
                this.mode = i8;
                this.activity = commonShowcaseUrlActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                CommonShowcaseUrlActivity commonShowcaseUrlActivity = this.activity;
                // canGoBack is checked first, so a tap with no history is a no-op.
                if (commonShowcaseUrlActivity.webView.canGoBack()) {
                    commonShowcaseUrlActivity.webView.goBack();
                    return;
                }
                return;
        }
    }
}
