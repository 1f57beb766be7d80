/*
 * Reports the footer web view's page loads to its fragment. Both page start and page finish post a
 * runnable built from this client to the activity's UI thread, then pass the event on to the
 * default client.
 */
package app.checkout.callbacks;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.fragment.CommonFooterDetailFragment;

/**
 * Updates the UI of the CommonFooterDetailFragment when a page starts
 * and finishes loading.
 */
public class FooterWebViewClient extends WebViewClient {
    public final CommonFooterDetailFragment fragment;

    public FooterWebViewClient(CommonFooterDetailFragment commonFooterDetailFragment) {
        this.fragment = commonFooterDetailFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // This is skipped when the fragment is detached, but the superclass call below still runs.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new androidx.core.widget.a_2(this));
        }
        super.onPageFinished(webView, str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // The posted work runs later on the UI thread, after this method has already returned.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new androidx.appcompat.widget.a_2(this));
        }
        super.onPageStarted(webView, str, bitmap);
    }
}
