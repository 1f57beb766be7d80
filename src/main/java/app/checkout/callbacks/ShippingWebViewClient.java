/*
 * Follows the checkout pages in the shipping web view by their URL. When a page whose URL contains
 * step=payment or step=shipping_method finishes, the progress is hidden and a ShippingEvent
 * "shipping" is posted on the default EventBus. A contact_information page runs a script that
 * clicks the pickup delivery option, and its result comes back through PickupCallback. Pages with
 * any other URL only reach the default handling.
 */
package app.checkout.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.events.ShippingEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Follows the checkout steps loaded in the web view of the CommonShippingFragment.
 */
public class ShippingWebViewClient extends WebViewClient {
    public final CommonShippingFragment fragment;

    public ShippingWebViewClient(CommonShippingFragment commonShippingFragment) {
        this.fragment = commonShippingFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        try {
            // Payment and shipping method are checked first, so a URL holding both step=payment
            // and step=contact_information takes the else branch.
            if (!str.contains("step=payment") && !str.contains("step=shipping_method")) {
                if (str.contains("step=contact_information")) {
                    WebView checkoutWebView = fragment.webView;
                    if (checkoutWebView != null) {
                        // selects the pickup delivery option on the contact step
                        checkoutWebView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new PickupCallback(this));
                    }
                }
            } else {
                // A detached fragment returns here, before the superclass call.
                if (fragment.getActivity() == null) {
                    return;
                }
                ((CommonCheckoutActivity) fragment.getActivity()).progressLayout.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShippingEvent("shipping"));
            }
            // An exception anywhere above, such as a null URL reaching contains, is swallowed and
            // also skips this superclass call.
            super.onPageFinished(webView, str);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    /**
     * Receives the script's result. When the fragment still has an activity, it posts a runnable
     * built from this callback to the UI thread. The outer field is how JsValueCallback reaches
     * the fragment.
     */
    public class PickupCallback implements ValueCallback {
        public final ShippingWebViewClient outer;

        PickupCallback(ShippingWebViewClient shippingWebViewClient) {
            this.outer = shippingWebViewClient;
        }

        @Override
        public void onReceiveValue(Object obj) {
            String str = (String) obj;
            if (this.outer.fragment.getActivity() != null) {
                this.outer.fragment.getActivity().runOnUiThread(new androidx.appcompat.widget.a_2(this));
            }
        }
    }
}
