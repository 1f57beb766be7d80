/*
 * Drives the preview WebView: links to products, orders or discounts are routed into the app, each
 * page load shows the activity's progress overlay, and each finished page reports its URL back
 * through JavaScript.
 */
package app.actions;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.util.AppUtils;

public class PreviewWebViewClient extends WebViewClient {
    public PreviewWebViewClient(CommonPreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning true after handleDeepLink stops the WebView from loading these URLs itself;
        // all other URLs follow the default behaviour.
        if (UrlMatcher.matchesUrl(request, "product") || UrlMatcher.matchesUrl(request, "order") ||
                UrlMatcher.matchesUrl(request, "discount")) {
            AppUtils.handleDeepLink(activity, request.getUrl().toString());
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Calls window.android.onUrlChange with the current location, which needs a JavaScript
        // interface named android on this WebView.
        webView.loadUrl(
                "javascript:window.android.onUrlChange(window.location.href);");
    }

    public final CommonPreviewWebViewActivity activity;
}
