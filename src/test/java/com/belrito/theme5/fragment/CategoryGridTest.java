/*
 * Opens CommonCategoryActivity on one collection with the served settings changed to one product
 * per page, then pages, sorts, favourites, filters and quick-adds through its
 * Theme5CategoryFragment. openSummer stores the edited menus and builds the activity. titles reads
 * the adapter's current items, and waitFor polls it because pages arrive asynchronously.
 * Favourites are checked in Realm and additions in the application's basket map, and the tables
 * are emptied after each test so the next one starts from the served settings again.
 * StoredProductListsTest reuses both helpers.
 */
package com.belrito.theme5.fragment;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static com.belrito.base.activity.SearchFilterTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;
import java.util.concurrent.TimeUnit;
import app.data.Product;
import com.belrito.R;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The category grid on CommonCategoryActivity against the shop stand-in, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        com.belrito.base.util.AppUtils.emptyTables(); // the page size and settings stored here
    }

    /**
     * Returns titles in adapter order; the cast assumes the fragment's adapter is a
     * Theme5ItemListAdapter, and any other adapter throws ClassCastException.
     */
    static List<String> titles(Theme5CategoryFragment fragment) {
        List<String> out = new ArrayList<>();
        for (Product p : ((Theme5ItemListAdapter) fragment.adapter).items) out.add(p.getTitle());
        return out;
    }

    /** The summer collection's grid, one product a page, behind the gates with the served list settings. */
    static CommonCategoryActivity openSummer(boolean quickAdd) throws Exception {
        // The callback edits the served JSON before it is stored: pageSize 1 puts one product on
        // each page, so the collection's two products take two pages.
        storeServedMenus(served -> { // one product a page; quick add as asked
            served.getAsJsonObject("application").addProperty("pageSize", 1);
            served.getAsJsonObject("themeConfig").addProperty("quickAddToCartEnabled", quickAdd);
        });
        // The categoryId extra picks the collection that the fragment loads.
        return Robolectric.buildActivity(CommonCategoryActivity.class,
                new Intent().putExtra("categoryId", "gid://shopify/Collection/501")).setup().get();
    }

    @Test
    public void gridPagesToTheLastPageSortsFavouritesAndOpensTheDetail() throws Exception {
        CommonCategoryActivity activity = openSummer(false);
        Theme5CategoryFragment fragment = activity.fragment;
        // A single title means the first page, which holds one product at page size 1, has
        // arrived.
        waitFor(() -> titles(fragment).size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Linen Shirt", "$29.00 - $32.00", "Belrito"))); // in the shop's currency
        // Scrolling down loads the next page, the last one: a further scroll asks for nothing.
        fragment.recyclerView.scrollBy(0, 10);
        waitFor(() -> titles(fragment).size() == 2);
        assertEquals(List.of("Linen Shirt", "Canvas Tote"), titles(fragment));
        assertFalse(fragment.canLoadMore);
        fragment.recyclerView.scrollBy(0, 10);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        // A sort choice (A to Z) reloads the list from the first page in the new order.
        activity.findViewById(R.id.sortToggle).performClick();
        assertEquals(View.VISIBLE, fragment.quickSortView.getVisibility());
        activity.findViewById(R.id.sortButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 6, 6);
        // After the sort the list restarts at page one, so at one product a page only Canvas Tote,
        // first from A to Z, is shown.
        waitFor(() -> titles(fragment).equals(List.of("Canvas Tote")));
        // The card's favourite toggle stores the product as a favourite and unstores it.
        shadowOf(Looper.getMainLooper()).idle();
        View card = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Each click flips the stored product's favourite flag, which is read back from Realm
        // through RealmStore; Canvas Tote's id is Product/1002.
        card.findViewById(R.id.favoriteLv).performClick();
        assertTrue(RealmStore.findProductById(Realm.b0(), "gid://shopify/Product/1002").isFavourite());
        card.findViewById(R.id.favoriteLv).performClick();
        assertFalse(RealmStore.findProductById(Realm.b0(), "gid://shopify/Product/1002").isFavourite());
        // Tapping the card opens the product's detail.
        card.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1002", opened.getStringExtra("productId"));
    }

    /** The grid's filter button hands its filter groups and count on to the filter screen; the choice narrows the list. */
    @Test
    public void theFilterScreensChoiceNarrowsTheList() throws Exception {
        CommonCategoryActivity activity = openSummer(false);
        waitFor(() -> titles(activity.fragment).size() == 1);
        // The toggle is clicked first, as in the sort step, and then the filter button starts
        // CommonFiltersActivity for a result.
        activity.findViewById(R.id.sortToggle).performClick();
        activity.findViewById(R.id.filterButton).performClick();
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the started activity instead of launching it, so the filter screen
        // is built from the recorded intent, which carries the groups and the count shown as "1
        // items".
        CommonFiltersActivity filters = Robolectric.buildActivity(CommonFiltersActivity.class, open.intent).setup().get();
        List<String> shown = texts(filters.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Product type", "Brand", "1 items")));
        // Opening the Product type group lists its values with their counts; after Bags (1) is
        // picked, the group fragment's apply and then the screen's apply set the result.
        click(filters, "Product type");
        click(filters, "Bags (1)");
        ((FilterListTypeFragment) filters.getSupportFragmentManager().findFragmentById(R.id.filterContainer)).applyButton.performClick();
        filters.findViewById(R.id.applyButton).performClick();
        // The result is handed back by hand with receiveResult, and the grid reloads with the
        // filter so that only Canvas Tote remains.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        waitFor(() -> titles(activity.fragment).equals(List.of("Canvas Tote")));
    }

    @Test
    public void quickAddSheetPutsThePickedVariantInTheBasket() throws Exception {
        CommonCategoryActivity activity = openSummer(true);
        waitFor(() -> titles(activity.fragment).size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With quickAddToCartEnabled true the card shows quickAddToCartTv; clicking it shows the
        // sheet tagged "quickAdd".
        activity.fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quickAddToCartTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuickAddToCartBottomSheetFragment sheet = (QuickAddToCartBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("quickAdd");
        ((RadioGroup) sheet.rootLayout.findViewById(R.id.variantGroup)).check(2);
        sheet.addToCartButton.performClick();
        // The basket maps variant ids to quantities, and one add stores 1.
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10012"));
        // idleFor advances the looper clock by a second so the sheet's delayed dismissal runs
        // before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(sheet.isAdded());
    }
}
