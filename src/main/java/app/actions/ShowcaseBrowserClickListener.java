/*
 * Handles two toolbar taps on the showcase web screen. Mode 0 opens the web view's current URL in
 * an outside app through an ACTION_VIEW intent. Any other mode moves the web view forward when it
 * has forward history and does nothing otherwise.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

import java.util.Objects;

public final class ShowcaseBrowserClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonShowcaseUrlActivity activity;

    public ShowcaseBrowserClickListener(CommonShowcaseUrlActivity commonShowcaseUrlActivity, int i8) {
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
                CommonShowcaseUrlActivity commonShowcaseUrlActivity = this.activity;
                Objects.requireNonNull(commonShowcaseUrlActivity);
                try {
                    // getUrl() can be null before a page loads, and there may be no app that
                    // handles the intent. Any exception from parsing or starting is caught, and
                    // the tap is dropped without notice.
                    commonShowcaseUrlActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(commonShowcaseUrlActivity.webView.getUrl())));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                CommonShowcaseUrlActivity commonShowcaseUrlActivity2 = this.activity;
                if (commonShowcaseUrlActivity2.webView.canGoForward()) {
                    commonShowcaseUrlActivity2.webView.goForward();
                    return;
                }
                return;
        }
    }
}
