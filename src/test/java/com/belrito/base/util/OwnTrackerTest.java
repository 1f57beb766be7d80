/*
 * Checks that the app's own tracker reports app open, product view and add to cart to the
 * backend's collector. The collector keeps each received record as a map of parameters in
 * BackendServer.tracked. The test opens the product detail through ProductDetailTest. The detail
 * is closed and the tables emptied afterwards, so its listeners and stored data do not carry into
 * later tests.
 */
package com.belrito.base.util;

import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;

import app.bootstrap.StandInServers;
import backendserver.BackendServer;
import com.belrito.theme5.activity.ProductDetailTest;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own tracker (EventTracker) as the start and the product detail use it, against the backend stand-in's collector. */
@RunWith(RobolectricTestRunner.class)
public class OwnTrackerTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void closeDetail() {
        ProductDetailTest.closeDetail();
        AppUtils.emptyTables();
    }

    /**
     * Records arrive asynchronously, so the first record whose key has the value is waited for
     * before it is looked up and returned.
     */
    private static Map<String, String> tracked(String key, String value) throws InterruptedException {
        waitFor(() -> BackendServer.tracked.stream().anyMatch(r -> value.equals(r.get(key))));
        return BackendServer.tracked.stream().filter(r -> value.equals(r.get(key))).findFirst().get();
    }

    @Test
    public void appOpenProductViewAndAddToCartReachTheCollector() throws Exception {
        Theme5ProductDetailActivity detail = ProductDetailTest.openDetail();
        assertEquals("APPLICATION", tracked("e_a", "APP_OPEN").get("e_c"));
        tracked("action_name", "PRODUCT_DETAIL/Canvas Tote");
        assertEquals("Canvas Tote", tracked("c_p", "PRODUCT_DETAIL/Canvas Tote").get("c_n"));
        // One tap on plus raises the quantity from 1 to 2, so the add event joins to
        // PRODUCT/product_detail_page/10021/2 from category, name and value.
        detail.findViewById(com.belrito.R.id.plus).performClick();
        detail.addToCartTv.performClick();
        Map<String, String> added = tracked("e_a", "ADD_TO_CART");
        assertEquals("PRODUCT/product_detail_page/10021/2", added.get("e_c") + "/" + added.get("e_n") + "/" + added.get("e_v"));
    }
}
