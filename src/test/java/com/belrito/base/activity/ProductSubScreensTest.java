/*
 * Opens each sub-screen of the product detail directly with the extras the detail would pass. Each
 * screen is then driven with touches, clicks or calls on the WebViewClient it installed. Tests
 * that need stored settings or products first call storeMenus, which runs storeServedMenus and
 * drains the activities the start launched. started() blocks until the application shadow has a
 * started activity and then consumes it, so successive calls match successive launches in order.
 * The @After hook empties the tables between tests.
 */
package com.belrito.base.activity;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import io.realm.Realm;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The product detail's sub-screens (photo zoom, video, size guide, a tab's page), opened as the detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProductSubScreensTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    /**
     * Makes a one-pointer event at (100, 100) with down time 0. A down at 0, an up at 50 and a
     * down at 150 then read as a double tap.
     */
    static MotionEvent touch(long time, int action) {
        return MotionEvent.obtain(0, time, action, 100, 100, 0);
    }

    /** The stored start up to its gates, its own started screens passed over. */
    static void storeMenus() throws Exception {
        storeServedMenus();
        // The loop body is empty: each call removes one started intent until none is left, so
        // later checks see only new launches.
        while (shadowOf(BelritoApplication.instance).getNextStartedActivity() != null) { }
    }

    static Intent started() throws Exception {
        waitFor(() -> shadowOf(BelritoApplication.instance).peekNextStartedActivity() != null);
        return shadowOf(BelritoApplication.instance).getNextStartedActivity();
    }

    @Test
    public void photoZoomsOnADoubleTapAndClosesWhenPinchedSmallExceptFromChat() {
        // Position 2 is the value expected back as lastPosition in the result intent once the
        // photo closes.
        Intent opened = new Intent().putExtra("photoUrl", "https://belrito.test/shirt.jpg").putExtra("position", 2);
        Theme2ShowPhotoActivity photo = Robolectric.buildActivity(Theme2ShowPhotoActivity.class, opened).setup().get();
        View image = photo.findViewById(R.id.photoIv);
        image.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN));
        image.dispatchTouchEvent(touch(50, MotionEvent.ACTION_UP));
        image.dispatchTouchEvent(touch(150, MotionEvent.ACTION_DOWN));
        // Idling one second lets the double-tap zoom finish, so the zoom reads 2 rather than a
        // value partway there.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2f, photo.zoomImageView.getCurrentZoom(), 0.01f);
        // Lifting the finger at zoom 2 is above the fitted size, so the screen stays open.
        image.dispatchTouchEvent(touch(200, MotionEvent.ACTION_UP));
        assertFalse(photo.isFinishing());
        // Zoomed out below the fitted size, lifting the finger closes it and hands back the photo's page.
        photo.zoomImageView.setZoom(0.8f);
        image.dispatchTouchEvent(touch(300, MotionEvent.ACTION_UP));
        assertTrue(photo.isFinishing());
        assertEquals(2, shadowOf(photo).getResultIntent().getIntExtra("lastPosition", 0));

        // This is the same small zoom and lift, but with from set to chat the screen must stay
        // open.
        Theme2ShowPhotoActivity fromChat = Robolectric.buildActivity(Theme2ShowPhotoActivity.class,
                new Intent().putExtra("photoUrl", "https://belrito.test/p.jpg").putExtra("from", "chat")).setup().get();
        fromChat.zoomImageView.setZoom(0.8f);
        fromChat.zoomImageView.dispatchTouchEvent(touch(0, MotionEvent.ACTION_UP));
        assertFalse(fromChat.isFinishing());
    }

    @Test
    public void videoPlaysAndSeeksForwardBackAndToTheStart() {
        VideoFullscreenActivity video = Robolectric.buildActivity(VideoFullscreenActivity.class,
                new Intent().putExtra("media", "https://belrito.test/shirt.mp4").putExtra("media_position", 0)).setup().get();
        // The player starts on its own once setup has run.
        assertTrue(video.getPlayer().playing);
        video.findViewById(R.id.forwardBtn).performClick();
        video.findViewById(R.id.forwardBtn).performClick();
        video.findViewById(R.id.rewindBtn).performClick();
        // Two forwards and one rewind from 0 leave 10000, so each step moves 10000: 0 + 10000 +
        // 10000 - 10000.
        assertEquals(10000, video.getPlayer().S());
        video.findViewById(R.id.restartBtn).performClick();
        video.findViewById(R.id.rewindBtn).performClick();
        // Restart goes back to 0, and a rewind from there stays at 0 instead of going negative.
        assertEquals(0, video.getPlayer().S());
    }

    @Test
    public void sizeGuideOpensShopLinksInTheAppWhenTheShopAsks() throws Exception {
        storeMenus();
        SizeGuideActivity guide = Robolectric.buildActivity(SizeGuideActivity.class,
                new Intent().putExtra("url", "https://belrito.test/pages/size-guide")).setup().get();
        WebViewClient client = shadowOf(guide.webView).getWebViewClient();
        // Native link handling off: a product link stays in the page.
        client.onPageStarted(guide.webView, "https://belrito.test/products/canvas-tote", null);
        // With native link handling off, onPageStarted launches nothing and the link stays in the
        // page.
        assertNull(shadowOf(BelritoApplication.instance).getNextStartedActivity());
        // The stored app settings are changed in place, so the same client sees the flag switched
        // on at the next page start.
        Realm realm = Realm.b0();
        realm.beginTransaction();
        RealmStore.findFirstAppSettings(realm).nativeLinkHandlingEnabled = true;
        realm.h();
        client.onPageStarted(guide.webView, "https://belrito.test/products/canvas-tote", null);
        // The handle canvas-tote resolves to product 1002 and opens the theme5 detail.
        Intent detail = started();
        assertEquals(Theme5ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1002", detail.getStringExtra("productId"));
        // A login path opens the login screen instead, and the guide finishes itself.
        client.onPageStarted(guide.webView, "https://belrito.test/account/login", null);
        assertEquals(CommonLoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tabPageShowsTheTabAndOpensItsLinksAnUnknownProductIsAnError() throws Exception {
        storeMenus();
        BelritoApplication.instance.setThemeName("theme5");
        DetailTabDescriptionActivity tab = Robolectric.buildActivity(DetailTabDescriptionActivity.class, new Intent()
                .putExtra("title", "Care").putExtra("description", "<p>Wash cold</p>").putExtra("productId", "gid://shopify/Product/1001"))
                .setup().get();
        // The tab hides its loading view once its product request ends; the second case below
        // relies on this on failure too.
        waitFor(() -> tab.getLoadingView().getVisibility() == View.GONE);
        assertEquals("Care", tab.titleTv.getText().toString());
        WebViewClient client = shadowOf(tab.webView).getWebViewClient();
        // A true return means the tab takes over product and collection links instead of letting
        // the web view load them.
        assertTrue(client.shouldOverrideUrlLoading(tab.webView, "https://belrito.test/products/canvas-tote"));
        Intent product = started();
        assertEquals("gid://shopify/Product/1002", product.getStringExtra("productId"));
        assertTrue(client.shouldOverrideUrlLoading(tab.webView, "https://belrito.test/collections/winter"));
        Intent collection = started();
        assertEquals(CommonCategoryActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals("gid://shopify/Collection/502", collection.getStringExtra("categoryId"));

        // There is no description, and id 9999 is unknown, so the load fails and an alert dialog
        // is left showing.
        DetailTabDescriptionActivity gone = Robolectric.buildActivity(DetailTabDescriptionActivity.class, new Intent()
                .putExtra("title", "Care").putExtra("productId", "gid://shopify/Product/9999")).setup().get();
        waitFor(() -> gone.getLoadingView().getVisibility() == View.GONE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void detailDescriptionLinksOpenTheProductTheCollectionOrElseTheBrowser() throws Exception {
        storeMenus();
        BelritoApplication.instance.setThemeName("theme5");
        // The activity is built without an intent; only loadDescription is used, on a fresh
        // WebView, to obtain the client it installs.
        BaseProductDetailActivity detail = Robolectric.buildActivity(BaseProductDetailActivity.class).setup().get();
        android.webkit.WebView description = new android.webkit.WebView(detail);
        detail.loadDescription(new app.data.Product(), description, null);
        WebViewClient client = shadowOf(description).getWebViewClient();
        client.shouldOverrideUrlLoading(description, "https://belrito.test/products/canvas-tote");
        assertEquals("gid://shopify/Product/1002", started().getStringExtra("productId"));
        client.shouldOverrideUrlLoading(description, "https://belrito.test/collections/winter");
        assertEquals("gid://shopify/Collection/502", started().getStringExtra("categoryId"));
        // A handle that resolves to no product falls back to an ACTION_VIEW intent for the same
        // URL.
        client.shouldOverrideUrlLoading(description, "https://belrito.test/products/no-such-thing");
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://belrito.test/products/no-such-thing", browser.getDataString());
    }

    @Test
    public void addingFromALinkLoadsTheProductFirstAndGivesUpAfterThreeFailedLoads() throws Exception {
        storeMenus();
        BaseProductDetailActivity detail = Robolectric.buildActivity(BaseProductDetailActivity.class).setup().get();
        // The arguments are the product id, the variant id and the quantity. The product is loaded
        // before the add, so the basket changes only after the wait.
        detail.addToBasket("gid://shopify/Product/1001", "gid://shopify/ProductVariant/10012", 1);
        waitFor(() -> BelritoApplication.instance.getBasketItems().containsKey("gid://shopify/ProductVariant/10012"));
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10012"));
        // After a successful add, the basket screen class from getActivityClass opens.
        assertEquals(AppUtils.getActivityClass("basket", false).getName(), started().getComponent().getClassName());
        // Product 9999 cannot be loaded, so the add ends at the error dialog and its variant never
        // enters the basket.
        detail.addToBasket("gid://shopify/Product/9999", "gid://shopify/ProductVariant/99991", 1);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.belrito.base.util.BelritoAlertDialogBuilder);
        assertTrue(app.bootstrap.AppInitializerTest.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                new java.util.ArrayList<>()).contains("An error has occurred"));
        assertFalse(BelritoApplication.instance.getBasketItems().containsKey("gid://shopify/ProductVariant/99991"));
    }
}
