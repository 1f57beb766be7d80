/*
 * Steers links clicked inside a Smile IO web view hosted by a SmileIOFragment. Login and register
 * links start native activities for a result, and social links go to AppUtils.openUrl. When the
 * first app settings record from RealmStore enables native link handling, product, collection,
 * pages and blog links open native screens. Branches are tried top to bottom and the first match
 * returns true, which stops the web view from loading that URL. Unlike the loyalty client, this
 * one passes no navigation info when opening products or collections and adds a branch for pages.
 * Any URL that matches nothing is left to the default WebViewClient behaviour.
 */
package app.loyalty.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.ProductCollectionNavigator;
import app.callbacks.RealmStore;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.fragment.loyalty.SmileIOFragment;
import com.belrito.base.util.AppUtils;

import io.realm.n0_2;

import app.actions.UrlMatcher;
import app.actions.UrlWhitelist;

/**
 * Web view client for Smile IO.
 *
 * @see SmileIOFragment
 */
public class SmileIOWebViewClient extends WebViewClient {

    public final SmileIOFragment fragment;

    public SmileIOWebViewClient(SmileIOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (UrlMatcher.matchesUrl(request, "account/login")) {
            Intent intent = new Intent(fragment.getContext(), CommonLoginActivity.class);
            intent.putExtra("from", "loyalty");
            // Request code 600 marks a login result and 500 below marks sign-up, so the fragment
            // can tell the two apart when the result comes back.
            fragment.startActivityForResult(intent, 600);
            return true;
        } else if (UrlMatcher.matchesUrl(request, "account/register")) {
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
                // The handle is the last path segment, for example
                // /collections/summer/products/hat gives hat, because only the final segment is
                // read.
                String handle = request.getUrl().getLastPathSegment();
                // Null is passed where the loyalty client passes its fragment's navigationInfo,
                // and false matches the value used in every other call.
                ProductCollectionNavigator.openProduct(fragment.getActivity(), handle, request.getUrl().toString(), fragment.pageUrl, null, false);
                return true;
            } else if (AppUtils.hasPathSegment(request.getUrl(), "collections") && !UrlWhitelist.isAllowedUrl(request, fragment.pageUrl)) {
                String handle = request.getUrl().getLastPathSegment();
                ProductCollectionNavigator.openCollection(fragment.getActivity(), handle, request.getUrl().toString(), fragment.pageUrl, null, false);
                return true;
            } else if (AppUtils.hasPathSegment(request.getUrl(), "pages")) {
                String url = request.getUrl().toString();
                Context context = fragment.getFragmentContext();
                Intent showcasePageIntent = new Intent(context,
                        CommonShowcaseUrlActivity.class);
                showcasePageIntent.putExtra("url", url);
                // The full URL and a fromWebToNative flag travel as extras, and startActivity is
                // called on the fragment context with no result requested.
                showcasePageIntent.putExtra("fromWebToNative", true);
                context.startActivity(showcasePageIntent);
                return  true;
            } else if (UrlMatcher.matchesUrl(request, "/blogs")) {
                AppUtils.openBlog(request.getUrl(), fragment.getFragmentContext(), false);
                return true;
            }
        }
        // Reached when nothing matched or native link handling is off; product, collection and
        // pages links then load inside the web view.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
