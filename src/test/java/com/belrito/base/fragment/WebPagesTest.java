/*
 * Checks web content reached from the menu and from showcase pages. Page entries are fetched by id
 * and then loaded by address, while address entries load directly. Links a web view cannot open go
 * to other apps, and a camera request waits for the user's confirmation. Links inside a showcase
 * page open the app's own screens. entry and open are shared with other tests in this package and
 * only find entries after storeServedMenus has run. started reads intents one at a time until a
 * wanted one appears, because the screens the home starts on launch are mixed with the test's own.
 */
package com.belrito.base.fragment;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import app.data.MenuItem;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shop pages and web addresses of the menu, and the links inside a showcase web page, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /** The served menu entry of the id, as the start stored it. */
    static MenuItem entry(String id) {
        // Returns the entry stored under the id. It finds nothing until the menus are stored.
        return RealmStore.findMessageById(Realm.b0(), id);
    }

    /** Opens the served entry of the id on the home, as a tap on it does: the fragment it shows. */
    static Object open(Theme5MainTabbarActivity home, String id) {
        // The result is looked up under the entry id as tag, so it is null if the entry shows no
        // fragment under that tag.
        home.openItem(entry(id), null, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentByTag(id);
    }

    @Test
    public void aPagesCameraRequestWaitsForTheShoppersOk() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        CommonUrlFragment url = (CommonUrlFragment) open(home, "menu-about");
        List<String> granted = new ArrayList<>();
        // This local request records every grant, so the test can see whether grant ran before and
        // after the dialog.
        shadowOf(url.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://shop.example"); }
            public String[] getResources() { return new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted.addAll(Arrays.asList(resources)); }
            public void deny() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is granted until the positive button of the dialog is pressed.
        assertTrue(granted.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted);
    }

    @Test
    public void pageAndUrlEntriesOpenInTheWebView() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        // The page is asked of the shop by its id, then its web address loads.
        CommonPageFragment page = (CommonPageFragment) open(home, "menu-size");
        // The page first has to be fetched by its id, so the loaded address is polled for instead
        // of read at once.
        waitFor(() -> "https://shop.example/pages/size-guide".equals(shadowOf(page.webView).getLastLoadedUrl()));
        assertEquals("Size guide", page.page.title());

        CommonUrlFragment url = (CommonUrlFragment) open(home, "menu-about");
        assertEquals("https://shop.example/pages/about", shadowOf(url.webView).getLastLoadedUrl());
        // A link the web cannot open goes to another app.
        WebViewClient client = shadowOf(url.webView).getWebViewClient();
        // true means the client handled the tel link itself instead of letting the web view load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(url.webView, request("tel:5550100")));
        // The match is an implicit intent whose data is the tel address.
        started(shadowOf(home), i -> Uri.parse("tel:5550100").equals(i.getData()));
    }

    @Test
    public void showcaseLinksOpenTheAppsScreens() throws Exception {
        storeServedMenus();
        // The screen is built straight from an intent carrying the page address, without going
        // through the home.
        Intent intent = new Intent(BelritoApplication.instance, CommonShowcaseUrlActivity.class)
                .putExtra("url", "https://shop.example/pages/lookbook").putExtra("fromWebToNative", true);
        CommonShowcaseUrlActivity screen = Robolectric.buildActivity(CommonShowcaseUrlActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals("https://shop.example/pages/lookbook", shadowOf(screen.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // A product link is loaded from the shop and opens the product screen.
        client.onPageStarted(screen.webView, "https://shop.example/products/linen-shirt", null);
        Intent product = started(shadow, i -> is(i, Theme5ProductDetailActivity.class));
        assertEquals("gid://shopify/Product/1001", product.getStringExtra("productId"));
        // A product the shop does not know loads in the page instead.
        client.onPageStarted(screen.webView, "https://shop.example/products/none", null);
        // No screen is started for an unknown product. Instead, the address must appear in
        // handledUrls once the lookup has failed.
        waitFor(() -> screen.handledUrls.contains("https://shop.example/products/none"));
        // The login page opens the app's login screen.
        client.onPageStarted(screen.webView, "https://shop.example/account/login", null);
        started(shadow, i -> is(i, CommonLoginActivity.class));
    }

    /**
     * Returns false for implicit intents with no component, such as the tel one, so they never
     * match a screen class.
     */
    private static boolean is(Intent intent, Class<?> screen) {
        return intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName());
    }

    /** The next intent started that matches (the start's own screens come and go meanwhile). */
    private static Intent started(ShadowActivity shadow, java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        // A one-slot array lets the lambda store the match, since a lambda cannot assign a local
        // variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll drains the queued intents and stops at the first match. Intents that do
            // not match are consumed and lost.
            for (Intent i = shadow.getNextStartedActivity(); i != null && found[0] == null; i = shadow.getNextStartedActivity()) {
                if (wanted.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A main-frame GET with a gesture and no headers, so shouldOverrideUrlLoading decides by the
     * address alone.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
