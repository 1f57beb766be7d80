/*
 * run takes the first result as a String, so results must hold HTML text at index 0.
 * AppUtils.wrapHtml prepares that text with the view's context before it is loaded.
 */
package app.web;

import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

/**
 * Shows the HTML a request delivered (results[0]) in the web view, against the shop domain as
 * base URL so relative links resolve to the shop.
 */
public final class WebViewResultRunnable implements Runnable {
    public final WebView webView;
    public final Object[] results;

    public WebViewResultRunnable(WebView webView, Object[] results) {
        this.webView = webView;
        this.results = results;
    }

    @Override
    public void run() {
        // The base URL is built from the shop's domain when run is called. The data is declared as
        // HTML in UTF-8, with no history URL.
        webView.loadDataWithBaseURL("https://" + BelritoApplication.instance.getShopInfo().getDomain(),
                AppUtils.wrapHtml(webView.getContext(), (String) results[0]), "text/html", "utf-8", null);
    }
}
