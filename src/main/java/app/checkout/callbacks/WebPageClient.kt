/*
 * Drives the fragment's web view. When the stored app setting enables native link handling, page
 * starts and link taps for login, register, cart, product, collection and blog URLs open native
 * screens instead of loading in the page. Other pages load normally: onPageStarted tints the back
 * and forward buttons to match the history and shows loadingView, and onPageFinished hides it.
 * shouldOverrideUrlLoading first hands non-network, Play store and maps links to another app, and
 * it does this whatever the setting is.
 */
package app.checkout.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.actions.UrlMatcher
import app.actions.UrlWhitelist
import app.callbacks.RealmStore
import app.callbacks.ProductCollectionNavigator
import app.resources.ColorResources
import com.belrito.base.fragment.CommonUrlFragment
import com.belrito.base.util.AppUtils

class WebPageClient(
    val fragment: CommonUrlFragment
) : WebViewClient() {

    /**
     * Hides the loading indicator.
     */
    override fun onPageFinished(webView: WebView, str: String) {
        super.onPageFinished(webView, str)
        fragment.loadingView.setVisibility(View.GONE)
    }

    override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
        // The setting is read again on every page start, so a change takes effect on the next
        // navigation.
        val appSetting = RealmStore.findFirstAppSettings(io.realm.n0_2.b0())
        if (appSetting.isNativeLinkHandlingEnabled()) {
            // The first matching branch wins and checks plain substrings of the whole URL. A URL
            // containing "/cart/add" therefore opens the basket here, because "/cart" matches it.
            when {
                str.contains("/account/login") -> {
                    ProductCollectionNavigator.openLogin(fragment.requireActivity())
                    return
                }
                str.contains("/account/register") -> {
                    ProductCollectionNavigator.openRegister(fragment.requireActivity())
                    return
                }
                str.contains("/cart") -> {
                    fragment.startActivity(Intent(fragment.hostContext(), AppUtils.getActivityClass("basket", false)))
                    return
                }
                // A URL that fragment.allowedUrls contains skips this branch and falls through, so
                // it loads in the page with the usual button updates.
                AppUtils.hasPathSegment(Uri.parse(str), "products") && !fragment.allowedUrls.contains(str) -> {
                    ProductCollectionNavigator.openProduct(fragment.getActivity(), Uri.parse(str).getLastPathSegment(), str, fragment.allowedUrls, fragment.webView, false)
                    return
                }
                // Products is tested first, so a URL with both a "products" and a "collections"
                // segment opens the product screen.
                AppUtils.hasPathSegment(Uri.parse(str), "collections") && !fragment.allowedUrls.contains(str) -> {
                    ProductCollectionNavigator.openCollection(fragment.getActivity(), Uri.parse(str).getLastPathSegment(), str, fragment.allowedUrls, fragment.webView, false)
                    return
                }
                // Blogs comes after products and collections, so a blog URL that also has a
                // "products" segment opens the product screen.
                str.contains("/blogs") -> {
                    AppUtils.openBlog(Uri.parse(str), fragment.hostContext(), false)
                    return
                }
                else -> {
                    super.onPageStarted(webView, str, bitmap)
                    // Buttons take color_26 when the history allows that direction and
                    // base_selected otherwise. onNavigationStateChanged is called only in the
                    // first case.
                    if (fragment.webView.canGoBack()) {
                        fragment.onNavigationStateChanged()
                        fragment.backButton.setColorFilter(
                            ContextCompat.getColor(fragment.getContext()!!, ColorResources.color_26),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        fragment.backButton.setColorFilter(
                            ContextCompat.getColor(fragment.getContext()!!, ColorResources.base_selected),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (fragment.webView.canGoForward()) {
                        fragment.onNavigationStateChanged()
                        fragment.forwardButton.setColorFilter(
                            ContextCompat.getColor(fragment.getContext()!!, ColorResources.color_26),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        fragment.forwardButton.setColorFilter(
                            ContextCompat.getColor(fragment.getContext()!!, ColorResources.base_selected),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    // onPageFinished hides the indicator again.
                    fragment.loadingView.setVisibility(View.VISIBLE)
                    return
                }
            }
        }
        // This is reached only when native link handling is off, and it performs the same button
        // and indicator update as the else branch above.
        super.onPageStarted(webView, str, bitmap)
        if (fragment.webView.canGoBack()) {
            fragment.onNavigationStateChanged()
            fragment.backButton.setColorFilter(
                ContextCompat.getColor(fragment.getContext()!!, ColorResources.color_26),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            fragment.backButton.setColorFilter(
                ContextCompat.getColor(fragment.getContext()!!, ColorResources.base_selected),
                PorterDuff.Mode.SRC_IN
            )
        }
        if (fragment.webView.canGoForward()) {
            fragment.onNavigationStateChanged()
            fragment.forwardButton.setColorFilter(
                ContextCompat.getColor(fragment.getContext()!!, ColorResources.color_26),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            fragment.forwardButton.setColorFilter(
                ContextCompat.getColor(fragment.getContext()!!, ColorResources.base_selected),
                PorterDuff.Mode.SRC_IN
            )
        }
        fragment.loadingView.setVisibility(View.VISIBLE)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
        // This runs before the setting is read, so it applies in both modes. A "mailto:" or "tel:"
        // link is not a network URL and is sent to ACTION_VIEW.
        if (!URLUtil.isNetworkUrl(webResourceRequest.getUrl().toString()) ||
            webResourceRequest.getUrl().toString().startsWith("https://play.google.com/") ||
            webResourceRequest.getUrl().toString().startsWith("https://maps.app.goo") ||
            webResourceRequest.getUrl().toString().startsWith("https://goo.gl/maps") ||
            webResourceRequest.getUrl().toString().startsWith("https://maps.google.com")
        ) {
            val uri = webResourceRequest.getUrl()
            // Non-web and store/maps links are handed to another app.
            try {
                // If no app can open the link, the exception is swallowed. The method still
                // returns true, so the web view does not load it either.
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(uri)
                fragment.startActivity(intent)
            } catch (unused: Exception) {
            }
            return true
        }
        val appSetting = RealmStore.findFirstAppSettings(io.realm.n0_2.b0())
        if (appSetting.isNativeLinkHandlingEnabled()) {
            when {
                // "/cart/add" is tested before "/cart", so add-to-cart requests are consumed with
                // true and nothing loads or opens.
                UrlMatcher.matchesUrl(webResourceRequest, "/cart/add") -> return true
                // The allow check here goes through UrlWhitelist.isAllowedUrl with the full
                // request, unlike the plain contains used in onPageStarted.
                AppUtils.hasPathSegment(webResourceRequest.getUrl(), "products") && !UrlWhitelist.isAllowedUrl(webResourceRequest, fragment.allowedUrls) -> {
                    ProductCollectionNavigator.openProduct(fragment.getActivity(), webResourceRequest.getUrl().getLastPathSegment(), webResourceRequest.getUrl().toString(), fragment.allowedUrls, fragment.webView, false)
                    return true
                }
                AppUtils.hasPathSegment(webResourceRequest.getUrl(), "collections") && !UrlWhitelist.isAllowedUrl(webResourceRequest, fragment.allowedUrls) -> {
                    ProductCollectionNavigator.openCollection(fragment.getActivity(), webResourceRequest.getUrl().getLastPathSegment(), webResourceRequest.getUrl().toString(), fragment.allowedUrls, fragment.webView, false)
                    return true
                }
                // Here login and register come after products and collections, the reverse of the
                // order in onPageStarted.
                UrlMatcher.matchesUrl(webResourceRequest, "/account/login") -> {
                    ProductCollectionNavigator.openLogin(fragment.requireActivity())
                    return true
                }
                UrlMatcher.matchesUrl(webResourceRequest, "/account/register") -> {
                    ProductCollectionNavigator.openRegister(fragment.requireActivity())
                    return true
                }
                UrlMatcher.matchesUrl(webResourceRequest, "/cart") -> {
                    fragment.startActivity(Intent(fragment.hostContext(), AppUtils.getActivityClass("basket", false)))
                    return true
                }
                UrlMatcher.matchesUrl(webResourceRequest, "/blogs") -> {
                    AppUtils.openBlog(webResourceRequest.getUrl(), fragment.hostContext(), false)
                    return true
                }
            }
        }
        // This is reached when the setting is off or no branch matched. It defers to
        // WebViewClient, whose default lets the web view load the URL.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }
}
