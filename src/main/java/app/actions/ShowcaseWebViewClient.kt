/*
 * Drives the showcase WebView: a progress view shows while a page loads, and the back and forward
 * buttons are tinted by navigation state. When native link handling is on in the stored app
 * settings, or the activity sets interceptLinks, login, register, cart, product, collection and
 * blog links go to native screens instead of loading. Links are checked in two places:
 * onPageStarted for pages already starting to load, and shouldOverrideUrlLoading for navigations
 * the WebView asks about. Both read the first AppSettings from the default Realm on each call, so
 * a settings change applies to the next URL.
 */
package app.actions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callbacks.ProductCollectionNavigator
import app.callbacks.RealmStore
import app.resources.ColorResources
import com.belrito.base.activity.CommonShowcaseUrlActivity
import com.belrito.base.util.AppUtils
import io.realm.Realm

open class ShowcaseWebViewClient(val activity: CommonShowcaseUrlActivity) :
    WebViewClient() {

    /**
     * Delegates to the base class, as do onPageCommitVisible and shouldInterceptRequest.
     */
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Pairs with onPageStarted, which shows this view whenever it runs to its end.
        this.activity.progressView.setVisibility(View.GONE)
    }

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        // Asks for the camera permission only when the stored app id equals this literal and the
        // URL contains this path. Runtime permissions exist from API 23, and the answer reaches
        // the activity's onRequestPermissionsResult with request code 100.
        if (RealmStore.findFirstAppSettings(Realm.getDefaultInstance()).getAppId() == "YOUR_APP_ID") {
            if (url.contains("create-your-lip-product")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                            this.activity,
                            arrayOf(Manifest.permission.CAMERA),
                            100
                        )
                    }
                }
            }
        }
        // The checks run in order and the first match wins. Each match returns, which skips
        // super.onPageStarted and the button and progress updates below. Matching is by substring,
        // so a URL containing /cart/add also contains /cart and opens the basket here.
        if (RealmStore.findFirstAppSettings(Realm.getDefaultInstance()).isNativeLinkHandlingEnabled() || this.activity.interceptLinks) {
            if (url.contains("/account/login")) {
                ProductCollectionNavigator.openLogin(this.activity)
                // Login, register and cart open their native screens and then finish this
                // activity.
                this.activity.finish()
                return
            } else if (url.contains("/account/register")) {
                ProductCollectionNavigator.openRegister(this.activity)
                this.activity.finish()
                return
            } else if (url.contains("/cart")) {
                val context: Context = this.activity
                val c = AppUtils.getActivityClass("basket", false)
                context.startActivity(Intent(context, c))
                this.activity.finish()
                return
            } else if (AppUtils.hasPathSegment(Uri.parse(url), "products") && !this.activity.handledUrls.contains(url)) {
                val strArr = Uri.parse(url).lastPathSegment
                ProductCollectionNavigator.openProduct(this.activity, strArr, url, this.activity.handledUrls, this.activity.webView, true)
                return
            } else if (AppUtils.hasPathSegment(Uri.parse(url), "collections") && !this.activity.handledUrls.contains(url)) {
                val strArr = Uri.parse(url).lastPathSegment
                ProductCollectionNavigator.openCollection(this.activity, strArr, url, this.activity.handledUrls, this.activity.webView, true)
                return
            } else if (url.contains("/blogs")) {
                AppUtils.openBlog(Uri.parse(url), this.activity, java.lang.Boolean.TRUE)
                return
            }
        }
        super.onPageStarted(view, url, bitmap)
        // Each button is tinted color_26 when the WebView can move in that direction and
        // base_selected when it cannot. refreshNavigation runs only when such a move is possible.
        if (this.activity.webView.canGoBack()) {
            this.activity.refreshNavigation()
            this.activity.backButton.setColorFilter(
                ContextCompat.getColor(
                    this.activity,
                    ColorResources.color_26
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            this.activity.backButton.setColorFilter(
                ContextCompat.getColor(
                    this.activity,
                    ColorResources.base_selected
                ), PorterDuff.Mode.SRC_IN
            )
        }
        if (this.activity.webView.canGoForward()) {
            this.activity.refreshNavigation()
            this.activity.forwardButton.setColorFilter(
                ContextCompat.getColor(
                    this.activity,
                    ColorResources.color_26
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            this.activity.forwardButton.setColorFilter(
                ContextCompat.getColor(
                    this.activity,
                    ColorResources.base_selected
                ), PorterDuff.Mode.SRC_IN
            )
        }
        this.activity.progressView.setVisibility(View.VISIBLE)
    }

    override fun shouldInterceptRequest(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(webView, webResourceRequest)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        // Non-network schemes such as tel: or mailto:, and URLs that start with these store and
        // maps prefixes, go to an ACTION_VIEW intent. True is returned even when no app can open
        // the link, so the WebView never loads these URLs itself.
        if (!URLUtil.isNetworkUrl(webResourceRequest.url.toString()) || webResourceRequest.url.toString()
                .startsWith("https://play.google.com/") || webResourceRequest.url.toString()
                .startsWith("https://maps.app.goo") || webResourceRequest.url.toString()
                .startsWith("https://goo.gl/maps") || webResourceRequest.url.toString()
                .startsWith("https://maps.google.com")
        ) {
            try {
                this.activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        webResourceRequest.url
                    )
                )
            } catch (e: Exception) {
                // no app available to open the link
            }
            return true
        }
        // Unlike onPageStarted, /cart/add is checked first and swallowed without opening any
        // screen, before the broader /cart rule can match. Nothing here finishes the activity, and
        // products and collections pass false as the last argument.
        if (RealmStore.findFirstAppSettings(Realm.getDefaultInstance()).isNativeLinkHandlingEnabled() || this.activity.interceptLinks) {
            if (UrlMatcher.matchesUrl(webResourceRequest, "/cart/add")) {
                return true
            } else if (AppUtils.hasPathSegment(webResourceRequest.url, "products") && !UrlWhitelist.isAllowedUrl(webResourceRequest, this.activity.handledUrls)) {
                val i = webResourceRequest.url.lastPathSegment
                val mk = webResourceRequest.url.toString()
                ProductCollectionNavigator.openProduct(this.activity, i, mk, this.activity.handledUrls, this.activity.webView, false)
                return true
            } else if (AppUtils.hasPathSegment(webResourceRequest.url, "collections") && !UrlWhitelist.isAllowedUrl(webResourceRequest, this.activity.handledUrls)) {
                val i = webResourceRequest.url.lastPathSegment
                val mk = webResourceRequest.url.toString()
                ProductCollectionNavigator.openCollection(this.activity, i, mk, this.activity.handledUrls, this.activity.webView, false)
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/account/login")) {
                ProductCollectionNavigator.openLogin(this.activity)
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/account/register")) {
                ProductCollectionNavigator.openRegister(this.activity)
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/cart")) {
                val context: Context = this.activity
                val c = AppUtils.getActivityClass("basket", false)
                context.startActivity(Intent(context, c))
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/blogs")) {
                AppUtils.openBlog(webResourceRequest.url, this.activity, java.lang.Boolean.FALSE)
                return true
            }
        }
        // Unmatched URLs fall back to the base class, and so does every URL when both switches are
        // off.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }
}
