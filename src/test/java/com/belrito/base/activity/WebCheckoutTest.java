/*
 * Before each test, puts one variant in the saved basket, creates a checkout through
 * CheckoutRequests and waits for it, so the checkout screen has a web URL to load. The test then
 * checks the loaded URL and the share chooser's text. It checks that finishing a thank-you page
 * opens the theme5 home and closes the screen. Last, it checks that a second screen's close button
 * finishes that screen.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import app.bootstrap.AppInitializerTest;
import app.bootstrap.CheckoutRequests;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web checkout behind the start's gates: the checkout's page, its close and share buttons, the order's end. */
@RunWith(RobolectricTestRunner.class)
public class WebCheckoutTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Before
    public void start() throws Exception {
        AppInitializerTest.storeServedMenus();
        LinkedHashMap<String, Integer> basket = new LinkedHashMap<>();
        basket.put("gid://shopify/ProductVariant/10021", 1);
        BelritoApplication.instance.saveBasket(basket);
        // A one-element array lets the callback lambda record success for the wait below.
        boolean[] created = new boolean[1];
        CheckoutRequests.createCheckout((success, results) -> created[0] = success);
        AppInitializerTest.waitFor(() -> created[0]);
    }

    @Test
    public void checkoutPageOpensSharesClosesAndEndsAtTheOrder() throws Exception {
        CommonWebCheckoutActivity screen = Robolectric.buildActivity(CommonWebCheckoutActivity.class).setup().get();
        String url = BelritoApplication.instance.checkout.getWebUrl();
        assertEquals(url, shadowOf(screen.webView).getLastLoadedUrl());
        while (shadowOf(screen).getNextStartedActivity() != null) { } // the start's own screens
        screen.findViewById(R.id.shareIv).performClick();
        // The share button starts a chooser, so the sent intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
        // The shop's thank-you page ends the checkout: the home screen opens with the order.
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        client.onPageFinished(screen.webView, url + "/thank_you");
        // Idling three seconds of main-looper time lets the posted handling of the finished page
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.belrito.theme5.activity.Theme5MainTabbarActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        CommonWebCheckoutActivity again = Robolectric.buildActivity(CommonWebCheckoutActivity.class).setup().get();
        again.findViewById(R.id.closeIv).performClick();
        assertTrue(again.isFinishing());
    }
}
