/*
 * Handles navigation in the size guide WebView. A dialog shows when each page starts and is
 * dismissed when it finishes. When native link handling is enabled in the stored app settings,
 * login, register, cart, product and collection links go to native screens, and so do blog links
 * on requested navigations. Unlike the showcase client, no per-activity switch turns interception
 * on. Product and collection links open with the webView given to the constructor and false as the
 * last argument.
 */
package app.actions

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.ProductCollectionNavigator
import app.callbacks.RealmStore
import app.resources.IntentHelper
import com.belrito.base.activity.SizeGuideActivity
import com.belrito.base.util.AppUtils
import com.belrito.base.view.ObservableWebView
import io.realm.Realm

open class SizeGuideWebViewClient(
    val activity: SizeGuideActivity,
    val dialog: AlertDialog,
    val webView: ObservableWebView
) :
    WebViewClient() {

    override fun onPageFinished(webView: WebView, str: String) {
        this.dialog.dismiss()
        super.onPageFinished(webView, str)
    }

    override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
        // Shown before the link checks, on every page start.
        this.dialog.show()
        if (RealmStore.findFirstAppSettings(Realm.getDefaultInstance()).isNativeLinkHandlingEnabled()) {
            // The first substring match wins. Login and register open their screens and finish the
            // activity, while cart opens the basket through IntentHelper and leaves the activity
            // open.
            if (str.contains("/account/login")) {
                ProductCollectionNavigator.openLogin(this.activity)
                this.activity.finish()
                return
            } else if (str.contains("/account/register")) {
                ProductCollectionNavigator.openRegister(this.activity)
                this.activity.finish()
                return
            } else if (str.contains("/cart")) {
                val context: Context = this.activity.getActivityContext()
                IntentHelper.launch(context, AppUtils.getActivityClass("basket", false))
                return
            } else if (AppUtils.hasPathSegment(Uri.parse(str), "products") && !this.activity.handledUrls.contains(str)) {
                val uri = Uri.parse(str).lastPathSegment
                ProductCollectionNavigator.openProduct(this.activity, uri, str, this.activity.handledUrls, this.webView, false)
                return
            } else if (AppUtils.hasPathSegment(Uri.parse(str), "collections") && !this.activity.handledUrls.contains(str)) {
                val uri2 = Uri.parse(str).lastPathSegment
                ProductCollectionNavigator.openCollection(this.activity, uri2, str, this.activity.handledUrls, this.webView, false)
                return
            }
        }
        // Reached only when native link handling is off or no rule matched.
        super.onPageStarted(webView, str, bitmap)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        if (RealmStore.findFirstAppSettings(Realm.getDefaultInstance()).isNativeLinkHandlingEnabled()) {
            // /cart/add is swallowed first, so the broader /cart rule below cannot open the basket
            // for it.
            if (UrlMatcher.matchesUrl(webResourceRequest, "/cart/add")) {
                return true
            } else if (AppUtils.hasPathSegment(webResourceRequest.url, "products") && !UrlWhitelist.isAllowedUrl(webResourceRequest, this.activity.handledUrls)) {
                val i = webResourceRequest.url.lastPathSegment
                ProductCollectionNavigator.openProduct(
                    this.activity,
                    i,
                    webResourceRequest.url.toString(),
                    this.activity.handledUrls,
                    this.webView,
                    false
                )
                return true
            } else if (AppUtils.hasPathSegment(webResourceRequest.url, "collections") && !UrlWhitelist.isAllowedUrl(webResourceRequest, this.activity.handledUrls)) {
                val i = webResourceRequest.url.lastPathSegment
                ProductCollectionNavigator.openCollection(
                    this.activity,
                    i,
                    webResourceRequest.url.toString(),
                    this.activity.handledUrls,
                    this.webView,
                    false
                )
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/account/login")) {
                ProductCollectionNavigator.openLogin(this.activity)
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/account/register")) {
                ProductCollectionNavigator.openRegister(this.activity)
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/cart")) {
                val context: Context = this.activity.getActivityContext()
                IntentHelper.launch(context, AppUtils.getActivityClass("basket", false))
                return true
            } else if (UrlMatcher.matchesUrl(webResourceRequest, "/blogs")) {
                AppUtils.openBlog(webResourceRequest.url, this.activity, java.lang.Boolean.FALSE)
                return true
            }
        }
        // Unmatched URLs fall back to the base class, and so does every URL when native link
        // handling is off.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }
}
