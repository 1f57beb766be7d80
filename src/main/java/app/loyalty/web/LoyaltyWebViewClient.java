/*
 * Steers links clicked inside a loyalty web view hosted by a LoyaltyLionFragment, and hides the
 * fragment's progress bar each time a page finishes loading. Login and register links start native
 * activities for a result, and social links go to AppUtils.openUrl. When the first app settings
 * record from RealmStore enables native link handling, product, collection and blog links open
 * native screens. The checks run in order and the first match wins, so a social URL that also
 * contains a login path is treated as login. Anything unmatched falls through to the default
 * WebViewClient behaviour.
 */
package app.loyalty.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.ProductCollectionNavigator;
import app.callbacks.RealmStore;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.base.util.AppUtils;

import io.realm.n0_2;

import app.actions.UrlMatcher;
import app.actions.UrlWhitelist;

/**
 * Web view client for the Loyalty Lion.
 *
 * @see LoyaltyLionFragment
 */
public class LoyaltyWebViewClient extends WebViewClient {

    public final LoyaltyLionFragment fragment;

    public LoyaltyWebViewClient(LoyaltyLionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load, including redirects, so the bar stays hidden from the
        // first completed page onward.
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (UrlMatcher.matchesUrl(request, "/account/login")) {
            Intent intent = new Intent(fragment.getContext(), CommonLoginActivity.class);
            intent.putExtra("from", "loyalty");
            // Request code 600 separates this login result from the sign-up result (500) when the
            // result returns to the fragment; the "from" extra tags the launch as coming from
            // loyalty.
            fragment.startActivityForResult(intent, 600);
            return true;
        }  else if (UrlMatcher.matchesUrl(request, "/account/register")) {
            Intent intent = new Intent(fragment.getContext(), CommonSignUpActivity.class);
            intent.putExtra("from", "loyalty");
            fragment.startActivityForResult(intent, 500);
            return true;
        } else if (UrlMatcher.matchesUrl(request, "twitter") || UrlMatcher.matchesUrl(request, "facebook") || UrlMatcher.matchesUrl(request, "instagram")
                || UrlMatcher.matchesUrl(request, "whatsapp") || UrlMatcher.matchesUrl(request, "fb-messenger")) {
            // Social links are handed off outside the web view
            AppUtils.openUrl(fragment.getFragmentContext(), request.getUrl().toString());
            return true;
        } else if (RealmStore.findFirstAppSettings(n0_2.b0()).isNativeLinkHandlingEnabled()) {
            // Shop links are routed to native screens
            if (AppUtils.hasPathSegment(request.getUrl(), "products") && !UrlWhitelist.isAllowedUrl(request, fragment.pageUrl)) {
                // Uses the last path segment as the handle, for example /products/blue-shirt?x=1
                // gives blue-shirt, since getLastPathSegment ignores the query; links that
                // UrlWhitelist allows for the fragment's pageUrl skip this branch and load in the
                // web view.
                String handle = request.getUrl().getLastPathSegment();
                ProductCollectionNavigator.openProduct(fragment.getActivity(), handle, request.getUrl().toString(), fragment.pageUrl, fragment.navigationInfo, false);
                return true;
            } else if (AppUtils.hasPathSegment(request.getUrl(), "collections") && !UrlWhitelist.isAllowedUrl(request, fragment.pageUrl)) {
                String handle = request.getUrl().getLastPathSegment();
                ProductCollectionNavigator.openCollection(fragment.getActivity(), handle, request.getUrl().toString(), fragment.pageUrl, fragment.navigationInfo, false);
                return true;
            } else if (UrlMatcher.matchesUrl(request, "/blogs")) {
                AppUtils.openBlog(request.getUrl(), fragment.getFragmentContext(), false);
                return true;
            }
        }
        // Returning true in the branches above cancels the web view's own load, while this call
        // leaves unmatched URLs to the default handling.
        return super.shouldOverrideUrlLoading(view, request);
    }

}
