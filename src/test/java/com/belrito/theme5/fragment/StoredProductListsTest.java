/*
 * Checks the lists built for the FAVORITES and RECENTLY_VIEWED menu types, which show products the
 * app has stored rather than a collection page. The first test favourites a card in
 * CategoryGridTest's grid, then swaps list fragments into the same activity with open. The second
 * adds both types to the served menus, stores a product through the loading and detail screens,
 * and opens the lists as home tabs with tapTab. Realm tables are emptied after each test so stored
 * favourites and views do not carry over.
 */
package com.belrito.theme5.fragment;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import com.belrito.R;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.google.gson.JsonParser;
import graphql.GlobalId;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAVORITES and RECENTLY_VIEWED menu entries' product lists, from what the app stored. */
@RunWith(RobolectricTestRunner.class)
public class StoredProductListsTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    /**
     * Creates the fragment for a menu type and swaps it in with commitNow, which runs
     * synchronously, then idles so the list binds; the cast assumes both types yield a
     * Theme5CategoryFragment.
     */
    static Theme5CategoryFragment open(CommonCategoryActivity activity, String type) {
        Theme5CategoryFragment list = (Theme5CategoryFragment) AppUtils.createFragment(type, true, activity, null);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void favouritesListTheStoredFavouritesAndNothingViewedShowsTheEmptyState() throws Exception {
        CommonCategoryActivity activity = CategoryGridTest.openSummer(false);
        waitFor(() -> CategoryGridTest.titles(activity.fragment).size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Favouriting the grid's first card, Linen Shirt, is what puts a product in the stored
        // favourites.
        activity.fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteLv).performClick();
        Theme5CategoryFragment favourites = open(activity, "FAVORITES");
        assertEquals(List.of("Linen Shirt"), CategoryGridTest.titles(favourites));
        assertEquals(View.GONE, favourites.progressBar.getVisibility()); // nothing asked of the shop
        Theme5CategoryFragment viewed = open(activity, "RECENTLY_VIEWED");
        // No product detail was opened in this test, so the viewed list is empty and shows
        // emptyLayout.
        assertEquals(0, CategoryGridTest.titles(viewed).size());
        assertEquals(View.VISIBLE, viewed.emptyLayout.getVisibility());
    }

    /** Tab titles of the home, and a tap on the one named. */
    static void tapTab(Theme5MainTabbarActivity home, String title) {
        // Clicks every tab whose texts contain the title, so a title found in several tabs clicks
        // each of them; the looper is idled once, after the loop.
        for (int i = 0; i < home.tabbar.getChildCount(); i++) {
            if (texts(home.tabbar.getChildAt(i), new ArrayList<>()).contains(title)) home.tabbar.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesAndRecentlyViewedOpenFromTheHomeWithTheShopsPrices() throws Exception {
        storeServedMenus(served -> { // a shop whose menu lists the wishlist and the viewed products
            // The two entries make the home build tabs titled Wishlist and Viewed, which tapTab
            // finds by those titles.
            served.getAsJsonArray("menus").add(JsonParser.parseString("{\"id\": \"menu-fav\", \"title\": \"Wishlist\", \"type\": \"FAVORITES\", \"sequence\": 7}"));
            served.getAsJsonArray("menus").add(JsonParser.parseString("{\"id\": \"menu-viewed\", \"title\": \"Viewed\", \"type\": \"RECENTLY_VIEWED\", \"sequence\": 8}"));
        });
        // A one-element array lets the callback lambda record success, since a lambda can only
        // capture effectively final locals; waitFor polls the array.
        boolean[] loaded = new boolean[1];
        AppInitializer.loadProductById(new GlobalId("gid://shopify/Product/1002"), success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        // Opening the detail after the load marks Canvas Tote as viewed, and its favourite view
        // stores it as a favourite, so both lists expect the same single product.
        Theme5ProductDetailActivity detail = Robolectric.buildActivity(Theme5ProductDetailActivity.class,
                new Intent().putExtra("productId", "gid://shopify/Product/1002")).setup().get();
        detail.favoriteView.performClick();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        for (String tab : List.of("Wishlist", "Viewed")) {
            tapTab(home, tab);
            Theme5CategoryFragment list = (Theme5CategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(List.of("Canvas Tote"), CategoryGridTest.titles(list));
            // "$15.00" must appear on the list's cards, so the lists render prices from the stored
            // product and not only titles.
            assertTrue(texts(list.getView(), new ArrayList<>()).contains("$15.00"));
        }
    }
}
