/*
 * Drives CustomizeProductDetailActivity under Robolectric: openCustomize() opens product 1002's
 * detail, taps Customize and builds the screen from the intent that tap started. It then takes the
 * object the screen registered on its WebView under the name "zakeke" and calls its methods
 * directly, the way the page's script would. Results are read from the basket held by
 * BelritoApplication.instance, from whether the screen finishes, and from the activity it starts;
 * the @After method closes the detail and empties the tables.
 */
package com.belrito.base.activity;

import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.bootstrap.StandInServers;
import backendserver.BackendServer;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.theme5.activity.ProductDetailTest;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Zakeke customize screen opened from the detail, its page's bridge called as the page does. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /**
     * Rebuilt for each test by openCustomize().
     */
    private CustomizeProductDetailActivity screen;
    /**
     * The JavaScript bridge registered on the screen's WebView; the tests call its methods as the
     * loaded page would.
     */
    private CustomizeProductDetailActivity.ServicesCallback page;

    /** Customize is tapped on the detail of product 1002 (a Zakeke product of one variant), the Zakeke app being on. */
    @Before
    public void openCustomize() throws Exception {
        Theme5ProductDetailActivity detail = ProductDetailTest.openDetail();
        // Drains activities started earlier, so the next one taken from the application is the
        // customize screen.
        while (shadowOf(BelritoApplication.instance).getNextStartedActivity() != null) { } // the start's own screens
        detail.customizeLy.performClick();
        // The detail starts the customize screen through the application, so the intent is taken
        // from the application's shadow.
        Intent customize = shadowOf(BelritoApplication.instance).getNextStartedActivity();
        screen = Robolectric.buildActivity(CustomizeProductDetailActivity.class, customize).setup().get();
        assertEquals("https://shop.example/apps/customizer?productid=1002&variantid=10021", // the served Zakeke app's page
                shadowOf(screen.webView).getLastLoadedUrl());
        // Fails with a ClassCastException if the object registered under "zakeke" is not a
        // ServicesCallback.
        page = (CustomizeProductDetailActivity.ServicesCallback) shadowOf(screen.webView).getJavascriptInterface("zakeke");
    }

    @After
    public void emptyTables() {
        // Closes the detail opened in openCustomize() before the tables are cleared.
        ProductDetailTest.closeDetail();
        AppUtils.emptyTables();
    }

    /**
     * A successful add finishes this screen and starts the basket screen through the application.
     */
    private void assertBasketOpened() throws Exception {
        waitFor(screen::isFinishing);
        assertEquals(CommonBasketActivity.class.getName(),
                shadowOf(BelritoApplication.instance).getNextStartedActivity().getComponent().getClassName());
    }

    /** The saved design is enabled on the backend, read from the shop, and one unit of its variant is added. */
    @Test
    public void theSavedDesignGoesToTheBasket() throws Exception {
        // Takes full global ids; one unit of the variant is added once the design has been enabled
        // and read back.
        page.addToCart("gid://shopify/Product/1002", "gid://shopify/ProductVariant/10021");
        assertBasketOpened();
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10021"));
    }

    /** Each service chosen with the design goes to the basket with its own quantity. */
    @Test
    public void theChosenServicesGoToTheBasketWithTheirQuantities() throws Exception {
        // A JSON array of services, one object per service with its own product, variant and
        // quantity; each one becomes its own basket line.
        page.addServices("[{\"productId\":\"1001\",\"variantId\":\"10012\",\"quantity\":2},"
                + "{\"productId\":\"1002\",\"variantId\":\"10021\",\"quantity\":1}]");
        assertBasketOpened();
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10012"));
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10021"));
    }

    /** The backend cannot enable the design: an alert says so, and its button closes the screen. */
    @Test
    public void aDesignTheBackendCannotEnableEndsAtTheErrorAlert() throws Exception {
        // With the backend stopped, enabling the design fails.
        BackendServer.stop();
        page.addToCart("1002", "10021");
        // The progress dialog is shown first, so the test waits for a different dialog to replace
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() != screen.progressDialog);
        BelritoAlertDialogBuilder alert = (BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView(), new java.util.ArrayList<>()).contains(screen.getString(R.string.ann_error_has_occured)));
        alert.getPositiveButton().performClick();
        // The alert's button closes the screen.
        waitFor(screen::isFinishing);
        // A failed enable adds nothing to the basket.
        assertTrue(BelritoApplication.instance.getBasketItems().isEmpty());
    }
}
