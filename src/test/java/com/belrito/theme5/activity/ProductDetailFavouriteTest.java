package com.belrito.theme5.activity;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import app.data.AppMeta;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import graphql.GlobalId;
import io.realm.Realm;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product detail's heart (app.listeners.MultiActionClickListener), behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailFavouriteTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    @Test
    public void theDetailsHeartStoresAndUnstoresTheFavourite() throws Exception {
        storeServedMenus();
        BelritoApplication.instance.setThemeName("theme5");
        Realm realm = Realm.b0();
        realm.beginTransaction();
        AppMeta theme = new AppMeta(); // the served theme's detail settings
        theme.variantSelectorType = "DROPDOWN";
        realm.Y(theme);
        realm.h();
        boolean[] loaded = new boolean[1];
        AppInitializer.loadProductById(new GlobalId("gid://shopify/Product/1002"), success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        Theme5ProductDetailActivity detail = Robolectric.buildActivity(Theme5ProductDetailActivity.class,
                new Intent().putExtra("productId", "gid://shopify/Product/1002")).setup().get();
        detail.favoriteView.performClick();
        assertTrue(RealmStore.findProductById(Realm.b0(), "gid://shopify/Product/1002").isFavourite());
        detail.favoriteView.performClick();
        assertFalse(RealmStore.findProductById(Realm.b0(), "gid://shopify/Product/1002").isFavourite());
    }
}
