/*
 * Watches pages loaded in the address screen's web view and reacts based on text in the URL. When
 * a page containing step=payment or step=shipping_method finishes, it hides the progress layout
 * and calls handleCheckoutStep with an empty string. On step=contact_information it clicks the
 * delivery-pickup element by script. Once the script returns, it posts a follow-up through
 * JsValueCallback and AddressCallback onto the UI thread. Other URLs get only the default
 * handling.
 */
package app.actions;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * Web view client class for the Address screen.
 */
public class AddressWebViewClient extends WebViewClient {

    public final CommonChooseAdressActivity activity;

    public AddressWebViewClient(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        // Matching uses contains, so the step text may appear anywhere in the URL. If both kinds
        // appear, the first branch wins.
        if (url.contains("step=payment") || url.contains("step=shipping_method")) {
            activity.progressLayout.setVisibility(View.GONE);
            this.activity.handleCheckoutStep("");
        } else if (url.contains("step=contact_information")) {
            activity.webView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    String result = (String) value;
                    AddressWebViewClient.this.activity.runOnUiThread(new androidx.constraintlayout.helper.widget.DispatchRunnable(new JsValueCallback(new AddressCallback(AddressWebViewClient.this))));
                }
            });
        }

        super.onPageFinished(view, url);
    }
}
