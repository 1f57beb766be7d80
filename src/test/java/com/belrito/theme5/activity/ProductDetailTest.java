package com.belrito.theme5.activity;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import graphql.GlobalId;
import io.realm.Realm;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The product detail of a product loaded from the shop stand-in, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /** The detail openDetail() last opened, stopped after the test so it no longer hears the event bus. */
    static ActivityController<Theme5ProductDetailActivity> opened;

    @After
    public void emptyTables() {
        closeDetail();
        AppUtils.emptyTables();
    }

    public static void closeDetail() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    public static Theme5ProductDetailActivity openDetail() throws Exception {
        return openDetail("gid://shopify/Product/1002");
    }

    /** The detail of the product, loaded from the shop stand-in with the served menus and theme stored. */
    public static Theme5ProductDetailActivity openDetail(String productId) throws Exception {
        storeServedMenus(served -> served.getAsJsonObject("themeConfig").addProperty("variantSelectorType", "DROPDOWN"));
        boolean[] loaded = new boolean[1];
        AppInitializer.loadProductById(new GlobalId(productId), success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        opened = Robolectric.buildActivity(Theme5ProductDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup();
        return opened.get();
    }

    @Test
    public void theDetailShowsTheProductsImagesAndATapOpensTheirZoom() throws Exception {
        Theme5ProductDetailActivity detail = openDetail();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, detail.imagePager.getAdapter().getCount());
        while (shadowOf(detail).getNextStartedActivity() != null) { }
        detail.imagePager.getChildAt(0).performClick();
        assertEquals(com.belrito.base.activity.Theme2ShowPhotoActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void servedIntegrationsShowTheReviewRowSizeChartAndCustomize() throws Exception {
        Theme5ProductDetailActivity detail = openDetail();
        waitFor(() -> detail.findViewById(R.id.ratingBarLinearLayoutRB).isShown());
        detail.findViewById(R.id.ratingBarLinearLayoutRB).performClick();
        assertEquals(com.belrito.base.activity.CommonReviewListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        events.VariantSelectEvent chosen = new events.VariantSelectEvent(); // as the variant selector posts it
        chosen.variant = detail.commonVariant.product.getVariants().get(0);
        bus.MessageBus.getDefault().post(chosen);
        assertTrue(detail.customizeLy.isShown()); // 1002 carries the Zakeke product tag
        boolean[] loaded = new boolean[1];
        AppInitializer.loadProductById(new GlobalId("gid://shopify/Product/1001"), success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        Theme5ProductDetailActivity shirt = Robolectric.buildActivity(Theme5ProductDetailActivity.class,
                new Intent().putExtra("productId", "gid://shopify/Product/1001")).setup().get();
        assertTrue(shirt.findViewById(R.id.sizeChartLy).isShown()); // the served chart fits Belrito's products with sizes
        assertFalse(shirt.customizeLy.isShown());
    }

    @Test
    public void quantityChosenOnTheDetailGoesToTheBasket() throws Exception {
        Theme5ProductDetailActivity detail = openDetail();
        detail.findViewById(R.id.plus).performClick();
        detail.findViewById(R.id.plus).performClick();
        detail.findViewById(R.id.minus).performClick();
        detail.addToCartTv.performClick();
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10021"));
    }

    /** A variant not for sale (the scarf's only one) reads "Sold out" on the button, and a tap adds nothing. */
    @Test
    public void aSoldOutVariantIsRefused() throws Exception {
        Theme5ProductDetailActivity detail = openDetail("gid://shopify/Product/1003");
        assertEquals("Sold out", detail.addToCartTv.getText().toString());
        detail.addToCartTv.performClick();
        assertTrue(BelritoApplication.instance.getBasketItems().isEmpty());
    }

    /** The detail's heart (app.listeners.MultiActionClickListener). */
    @Test
    public void theDetailsHeartStoresAndUnstoresTheFavourite() throws Exception {
        Theme5ProductDetailActivity detail = openDetail();
        detail.favoriteView.performClick();
        assertTrue(RealmStore.findProductById(Realm.b0(), "gid://shopify/Product/1002").isFavourite());
        detail.favoriteView.performClick();
        assertFalse(RealmStore.findProductById(Realm.b0(), "gid://shopify/Product/1002").isFavourite());
    }

    /** The detail's share button (app.ui.handler.ShareClickListener): the product's picture loads, then the chooser offers its title and link. */
    @Test
    public void shareOffersTheProductsTitleAndLink() throws Exception {
        Theme5ProductDetailActivity detail = openDetail();
        while (shadowOf(BelritoApplication.instance).getNextStartedActivity() != null) { } // the start's own screens
        // The served picture's CDN is out of reach offline: a local copy of it stands in.
        File picture = File.createTempFile("tote", ".png");
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", picture);
        Realm realm = Realm.b0();
        realm.beginTransaction();
        detail.product.setImageUrl(picture.getPath());
        realm.h();
        detail.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(BelritoApplication.instance).peekNextStartedActivity() != null);
        Intent shared = shadowOf(BelritoApplication.instance).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Canvas Tote\nhttps://shop.example/products/canvas-tote", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
