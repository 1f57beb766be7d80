/*
 * WebViewClient for the pick-up screen; its constructor keeps no reference to the activity, and
 * its page-finished hook adds nothing to the default.
 */
package app.actions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpWebViewClient extends WebViewClient {

    public PickUpWebViewClient(final CommonPickUpActivity commonPickUpActivity) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
