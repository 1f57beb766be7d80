/*
 * Routes shop links from a web page to native screens. A product handle is first loaded through
 * AppInitializer and then looked up in the store, while a collection handle is only looked up in
 * the store. A match starts the product detail or category screen and can finish the calling
 * activity. No match, or a failed load, sends the URL to loadInWebView. Login and sign-up just
 * start their screens.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.List;

import app.bootstrap.AppInitializer;
import app.data.CachedItem2;
import app.data.Product;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.util.AppUtils;
import io.realm.n0_2;

/**
 * Opens the shop's product and collection links of a web page in the app's own screens. A link the
 * app cannot open is remembered as handled and loaded in the web view instead.
 */
public class ProductCollectionNavigator {

    public static void openProduct(Activity activity, String handle, String url, List<String> handledUrls,
                                   WebView webView, boolean finish) {
        // loadProduct answers asynchronously, so the result is moved to the UI thread before the
        // store is read and an activity is started. On failure the store is not consulted and the
        // page is loaded instead.
        AppInitializer.loadProduct(handle, success -> activity.runOnUiThread(() -> {
            Product product = success ? RealmStore.findProductByHandle(n0_2.b0(), handle) : null;
            if (product != null) {
                Intent intent = new Intent(activity, AppUtils.getActivityClass("productDetail", true));
                intent.putExtra("productId", product.getId());
                open(activity, intent, finish);
            } else {
                loadInWebView(url, handledUrls, webView);
            }
        }));
    }

    public static void openCollection(Activity activity, String handle, String url, List<String> handledUrls,
                                      WebView webView, boolean finish) {
        // There is no network load here, so a collection that is not already stored always falls
        // back to the web view.
        CachedItem2 category = RealmStore.findCategoryByHandle(n0_2.b0(), handle);
        if (category == null) {
            loadInWebView(url, handledUrls, webView);
            return;
        }
        Intent intent = new Intent(activity, CommonCategoryActivity.class);
        intent.putExtra("categoryId", category.getId());
        open(activity, intent, finish);
    }

    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, CommonLoginActivity.class));
    }

    public static void openRegister(Activity activity) {
        activity.startActivity(new Intent(activity, CommonSignUpActivity.class));
    }

    private static void open(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        // The caller is finished only after the new screen has been started.
        if (finish) {
            activity.finish();
        }
    }

    private static void loadInWebView(String url, List<String> handledUrls, WebView webView) {
        // Without a web view nothing happens, and the URL is not recorded either.
        if (webView != null) {
            handledUrls.add(url);
            webView.loadUrl(url);
        }
    }
}
