/*
 * Checks the two loyalty pages shown to a signed-in customer. Both are reached through menu items
 * built in place with type LOYALTY. Each loads generated HTML into its web view, and that HTML
 * must carry the customer's details and the application's V value. The customer signs in first
 * through the login screen. The tables are emptied afterwards.
 */
package com.belrito.base.fragment.loyalty;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import app.bootstrap.StandInServers;
import app.data.MenuItem;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The LoyaltyLion and Smile.io pages of a signed-in customer, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPagesTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        // The stored customer is this test's own: later tests start without one.
        com.belrito.base.util.AppUtils.emptyTables();
    }

    /**
     * The entry is built in place, not stored. id and menuId both become LOYALTY followed by the
     * link, so a null link gives the tag LOYALTYnull and smile gives LOYALTYsmile, the two tags
     * looked up below.
     */
    private static MenuItem entry(String link) {
        MenuItem item = new MenuItem();
        item.id = item.menuId = "LOYALTY" + link;
        item.type = "LOYALTY";
        item.link = link;
        return item;
    }

    @Test
    public void loyaltyPagesLoadWithTheServedCredentials() throws Exception {
        storeServedMenus();
        // The customer signs in on the login screen; the start stored the shop's config with the menus.
        waitFor(app.actions.LoginTest.submit(null, "ada@example.com", "secret1")::isFinishing);
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();

        home.openItem(entry(null), null, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is the entry id built from a null link.
        LoyaltyLionFragment lion = (LoyaltyLionFragment) home.getSupportFragmentManager().findFragmentByTag("LOYALTYnull");
        // The page is loaded as data with a base URL, not from an address, so the generated HTML
        // is read back from the shadow.
        waitFor(() -> shadowOf(lion.webView).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(lion.webView).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("token:'" + BelritoApplication.instance.V + "'"));
        assertTrue(page.data.contains("email:'ada@example.com'"));
        // Its login link opens the app's login screen for a result.
        assertTrue(lion.webView.getWebViewClient().shouldOverrideUrlLoading(lion.webView, request("https://shop.example/account/login")));
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CommonLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The later assertion reads V again after the page loads, so it checks the page against
        // V's value at that moment, not against the null set here.
        BelritoApplication.instance.V = null;
        home.openItem(entry("smile"), null, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        SmileIOFragment smile = (SmileIOFragment) home.getSupportFragmentManager().findFragmentByTag("LOYALTYsmile");
        waitFor(() -> shadowOf(smile.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(smile.webView).getLastLoadDataWithBaseURL().data.contains("'" + BelritoApplication.instance.V + "'"));
    }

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
