/*
 * Drives a checkout page shown in a WebView. It shows the progress bar while a page loads, tints
 * the back and forward buttons by history, and decides which links leave the WebView. After each
 * page it may scroll once to a configured element, closes the activity on the cart page, and
 * schedules a CheckoutTask after a thank-you page. On other pages it refreshes the current
 * checkout through CheckoutRequests. isRedirecting, scrollCount and alipayReturned are shared
 * state, read across these callbacks and by the tasks and callbacks this client passes itself to.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.actions.UrlMatcher;
import app.actions.UrlWhitelist;
import app.bootstrap.CheckoutRequests;
import app.bootstrap.UiRunnable;
import app.events.CheckoutEvent;
import app.resources.ColorResources;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class CheckoutWebViewClient extends WebViewClient {
    public Activity activity;
    public ShopneyProgressBar progressBar;
    public ImageView backButton;
    public ImageView forwardButton;
    public boolean isRedirecting = false;
    /**
     * Built once, when the client is created, from the shop domain in config. onPageFinished
     * compares URLs to it exactly, so a trailing slash or a query string won't match.
     */
    public String cartUrl = "https://" + RealmStore.getShopConfig(io.realm.n0_2.b0()).getDomain() + "/cart";
    /**
     * Counts the scrolls done. At 0 the scroll in onPageFinished may still run, and reaching the
     * payment-method step resets it to 0.
     */
    public int scrollCount = 0;
    /**
     * Set once the Alipay page has loaded. After that, the first branch of
     * shouldOverrideUrlLoading skips alipays links, and they fall through to the later checks.
     */
    public boolean alipayReturned = false;
    /**
     * Starts empty. It is passed to the UrlWhitelist checks and to the navigator calls for deep
     * links.
     */
    public ArrayList<String> excludedUrls = new ArrayList<>();

    public CheckoutWebViewClient(Activity activity, ShopneyProgressBar progressBar, ImageView backButton, ImageView forwardButton, LinearLayout reverseButton) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
    }

    /**
     * CheckoutTask mode used for the delayed Alipay task; the thank-you task uses mode 1.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Posts a CheckoutEvent when config enables it and leaves the handling to subscribers.
     * Otherwise it runs a UiRunnable on the UI thread, unless a redirect is already under way.
     */
    public final void navigateToCart() {
        if (RealmStore.getAppConfig(io.realm.n0_2.b0()).isCheckoutEventEnabled()) {
            EventBus.getDefault().post(new CheckoutEvent());
        } else {
            if (!isRedirecting) {
                activity.runOnUiThread(new UiRunnable(this));
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.progressBar.setVisibility(View.GONE);
        // Reaching the payment-method step re-arms the one-time scroll, so the scroll runs again
        // on that page.
        if (url.contains("step=payment_method")){
            scrollCount = 0;
        }
        // Scroll once to the configured element (".class" or "#id")
        if (scrollCount == 0) {
            String element = RealmStore.getAppConfig(io.realm.n0_2.b0()).getCheckoutScrollTarget();
            if (element != null && !TextUtils.isEmpty(element)) {
                // A leading dot means a class name, and the first element with that class is used.
                // Any other value is treated as an id with its first # removed. Example:
                // ".summary" becomes getElementsByClassName('summary')[0], and "#main" becomes
                // getElementById('main').
                if (element.startsWith(".")) {
                    view.loadUrl("javascript:scrollTo(0,document.getElementsByClassName('"+(element.replaceFirst(".", ""))+"')[0].offsetTop);");
                } else {
                    view.loadUrl("javascript:scrollTo(0,document.getElementById('"+(element.replaceFirst("#", ""))+"').offsetTop);");
                }
                // Counted only when a target is configured, so pages with no target leave the
                // count at 0.
                scrollCount++;
            }
        }
        if(url.contains("https://mclient.alipay.com")) {
            alipayReturned = true;
            // Waits 5 seconds on a Handler bound to the current thread's looper, then runs
            // CheckoutTask in mode 0.
            new Handler().postDelayed(new CheckoutTask(this, DEFAULT_STATE), 5000);
        }
        // Exact match against cartUrl. The activity is finished, but the rest of this method still
        // runs for the same URL.
        if(url.equals(cartUrl)) {
            activity.finish();
        }
        if (url.contains("thank_you")) {
            // After a thank-you page, CheckoutTask runs in mode 1 after 2 seconds on the main
            // looper, and no checkout refresh is made for that page.
            new Handler(Looper.getMainLooper()).postDelayed(new CheckoutTask(this, 1), 2000);
        } else {
            com.shopify.buy3.b_2.l1_2 checkout = BelritoApplication.instance.checkout;
            // Refreshes only when a checkout with an id exists and no redirect is in progress;
            // ActivityCallback receives the result.
            if (checkout != null && checkout.getId() != null && !isRedirecting) {
                CheckoutRequests.fetchProduct(BelritoApplication.instance.checkout.getId(), new ActivityCallback(this));
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
        // Each icon gets color_26 when the WebView has history in that direction and base_selected
        // when it has none.
        if (view.canGoBack()) {
            this.backButton.setColorFilter(ContextCompat.getColor(activity, ColorResources.color_26), PorterDuff.Mode.SRC_IN);
        }
        else {
            this.backButton.setColorFilter(ContextCompat.getColor(activity, ColorResources.base_selected), PorterDuff.Mode.SRC_IN);
        }
        if (view.canGoForward()) {
            this.forwardButton.setColorFilter(ContextCompat.getColor(activity, ColorResources.color_26), PorterDuff.Mode.SRC_IN);
        }
        else {
            this.forwardButton.setColorFilter(ContextCompat.getColor(activity, ColorResources.base_selected), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Until alipayReturned is set, alipays links go to an external app through ACTION_VIEW.
        // The return value comes from the base class on both the success path and the exception
        // path.
        if(UrlMatcher.matchesUrl(request, "alipays://platformapi/startApp") && !alipayReturned){
            Uri uri = request.getUrl();
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
                return super.shouldOverrideUrlLoading(view, request);
            } catch (Exception e) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
        // Any other non-http(s) scheme, such as tel: or mailto:, goes to the system and never
        // loads here. A failed launch is swallowed, and true is still returned.
        if(!URLUtil.isNetworkUrl(request.getUrl().toString())) {
            Uri uri = request.getUrl();
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }

        // With deep links on, product and collection paths that UrlWhitelist doesn't allow, plus
        // login, register and blog URLs, open as native screens and are consumed. The last path
        // segment is the handle or id; for example, /products/red-shirt gives red-shirt. Every
        // other URL goes to the base class.
        if(RealmStore.getAppConfig(io.realm.n0_2.b0()).isDeepLinkEnabled()) {
            //Deeplink
            if (com.belrito.base.util.AppUtils.hasPathSegment(request.getUrl(), "products") && !UrlWhitelist.isAllowedUrl(request, excludedUrls)) {
                String productHandle = request.getUrl().getLastPathSegment();
                ProductCollectionNavigator.openProduct(activity, productHandle, request.getUrl().toString(), excludedUrls, null, false);
                return true;
            } else if (com.belrito.base.util.AppUtils.hasPathSegment(request.getUrl(), "collections") && !UrlWhitelist.isAllowedUrl(request, excludedUrls)) {
                String collectionId = request.getUrl().getLastPathSegment();
                ProductCollectionNavigator.openCollection(activity, collectionId, request.getUrl().toString(), excludedUrls, null, false);
                return true;
            } else if (UrlMatcher.matchesUrl(request, "/account/login")) {
                ProductCollectionNavigator.openLogin(activity);
                return true;
            } else if (UrlMatcher.matchesUrl(request, "/account/register")) {
                ProductCollectionNavigator.openRegister(activity);
                return true;
            } else if (UrlMatcher.matchesUrl(request, "/blogs")) {
                AppUtils.openBlog(request.getUrl(), activity, Boolean.FALSE);
                return true;
            }
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
