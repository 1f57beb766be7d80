/*
 * Exercises the search, filter and scan screens after the @Before hook stores the start's data and
 * drains the activities it launched. Helpers read the visible texts after idling the main looper,
 * click the clickable ancestor of whatever shows a given text, and open the search screen with a
 * query typed but not submitted. Results are checked both through the screen's resultsFragment
 * items and through shown texts such as the "2 items" count. The filter screen is built from the
 * search's started-for-result intent, and its result intent is handed back with receiveResult as
 * the system would deliver it.
 */
package com.belrito.base.activity;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.actions.MenuActionTask;
import app.bootstrap.StandInServers;
import com.belrito.R;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.google.zxing.client.android.Intents;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Search, filters and scan on the search screens, against the shop stand-in, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Before
    public void storeMenus() throws Exception {
        storeServedMenus();
        while (shadowOf(com.belrito.BelritoApplication.instance).getNextStartedActivity() != null) { } // the start's own screens
    }

    /**
     * Idling first runs the queued posts; texts then appends every shown text to the list it is
     * given.
     */
    static List<String> shown(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Clicks the row or button showing the text. */
    public static void click(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        // The cast only retypes the list for findViewsWithText, which takes an ArrayList<View>.
        // found.get(0) throws if nothing shows the text.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CommonSearchFilterActivity searchFor(String text) throws Exception {
        CommonSearchFilterActivity search = Robolectric.buildActivity(CommonSearchFilterActivity.class).setup().get();
        search.searchView.setQuery(text, false);
        return search;
    }

    @Test
    public void typedTextListsTheShopsProductsKeepsRecentSearchesAndOpensADetail() throws Exception {
        ThemeBaseActivity home = Robolectric.buildActivity(ThemeBaseActivity.class).setup().get();
        // MenuActionTask with 1 is the home's action that starts the search screen, which is then
        // built from that intent.
        new MenuActionTask(home, 1).run();
        CommonSearchFilterActivity search = Robolectric.buildActivity(CommonSearchFilterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        search.searchView.setQuery("belrito", false);
        // Typing without submitting already searches: both products matching belrito show, along
        // with the count.
        waitFor(() -> shown(search).contains("2 items"));
        assertTrue(shown(search).containsAll(List.of("Linen Shirt", "Canvas Tote")));
        // Submitting tote saves it as a recent search, which the empty query shows further down.
        search.searchView.setQuery("tote", true);
        waitFor(() -> search.resultsFragment.items.size() == 1);
        // An empty query shows no results, and the recent searches instead.
        search.searchView.setQuery("", false);
        assertTrue(search.resultsFragment.items.isEmpty());
        assertTrue(shown(search).containsAll(List.of(search.getString(R.string.search_recent_title), "tote")));
        // Clicking the recent entry runs that search again, giving the one tote result.
        click(search, "tote");
        waitFor(() -> search.resultsFragment.items.size() == 1);
        click(search, "Canvas Tote");
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1002", detail.getStringExtra("productId"));
    }

    @Test
    public void filtersNarrowTheResultsClearResetsAndAnInvertedRangeIsMarked() throws Exception {
        CommonSearchFilterActivity search = searchFor("belrito");
        waitFor(() -> search.resultsFragment.items.size() == 2);
        search.filterTitle.performClick();
        ShadowActivity.IntentForResult open = shadowOf(search).getNextStartedActivityForResult();
        CommonFiltersActivity filters = Robolectric.buildActivity(CommonFiltersActivity.class, open.intent).setup().get();
        // The first argument prints the shown texts if the check fails; every group the results
        // offer is listed with the current count.
        assertTrue(shown(filters).toString(), shown(filters).containsAll(List.of("Availability", "Brand", "Product type", "Size", "Price", "2 items")));

        click(filters, "Price");
        FilterRangeTypeFragment range = (FilterRangeTypeFragment) filters.getSupportFragmentManager().findFragmentById(R.id.filterContainer);
        // A min of 40 over a max of 20 is inverted. Apply keeps the range page open and colours
        // min red (0xFFFF0000). Editing min to 10 restores black, and apply then narrows the
        // results to one item.
        range.minInput.setText("40");
        range.maxInput.setText("20");
        range.applyButton.performClick();
        assertEquals(0xFFFF0000, range.minInput.getCurrentTextColor());
        assertTrue(range.isVisible());
        range.minInput.setText("10");
        assertEquals(0xFF000000, range.minInput.getCurrentTextColor());
        range.applyButton.performClick();
        waitFor(() -> shown(filters).contains("1 items"));

        // The filter screen's clear drops the price range, which brings back both products.
        click(filters, search.getString(R.string.search_filter_text_clear));
        waitFor(() -> shown(filters).contains("2 items"));

        click(filters, "Product type");
        FilterListTypeFragment list = (FilterListTypeFragment) filters.getSupportFragmentManager().findFragmentById(R.id.filterContainer);
        // Each value is listed with its product count, so Bags (1) is the value that leaves only
        // the tote.
        click(filters, "Bags (1)");
        list.applyButton.performClick();
        waitFor(() -> shown(filters).contains("1 items"));
        // The screen's own apply button sets the chosen filters as its result intent, which is
        // delivered back to the search below.
        filters.findViewById(R.id.applyButton).performClick();
        shadowOf(search).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        waitFor(() -> search.resultsFragment.items.size() == 1);
        assertEquals("Canvas Tote", search.resultsFragment.items.get(0).getKey());
        // The applied Bags value is shown on the search screen.
        assertTrue(shown(search).contains("Bags"));
        // The search screen's clear drops the filters and the query.
        click(search, search.getString(R.string.search_filter_text_clear));
        assertEquals(null, search.selectedFilterList);
        // Clearing the query as well leaves no results.
        waitFor(() -> search.resultsFragment.items.isEmpty());
    }

    @Test
    public void aScannedCodeIsSearchedAndTheScanScreensButtonsOpenTheirPages() throws Exception {
        CommonSearchFilterActivity search = searchFor("");
        search.findViewById(R.id.scanButton).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        // The scan button asks CaptureActivityPortrait for a result, and the scanned text is
        // searched like typed text.
        assertEquals(CaptureActivityPortrait.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner hands its text back as zxing-android-embedded does.
        shadowOf(search).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "scarf"));
        waitFor(() -> search.resultsFragment.items.size() == 1);
        assertEquals("Wool Scarf", search.resultsFragment.items.get(0).getKey());

        // A separate scan screen is built; its profile button starts another ScanActivity, which
        // shows the profile page.
        ScanActivity scanScreen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scanScreen.findViewById(R.id.profileButton).performClick();
        ScanActivity profile = Robolectric.buildActivity(ScanActivity.class, shadowOf(scanScreen).getNextStartedActivity()).setup().get();
        assertTrue(shown(profile).contains(profile.getString(R.string.scan_page_your_profile)));
    }

    @Test
    public void withTheServedShopifyFilterAppTheHomesSearchOpensTheProviderScreenWithPredictionsAndTheSearchsFilters() throws Exception {
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        // openSearch adds the recent-and-popular fragment under the tag search; idling commits it
        // before the lookup.
        AppUtils.openSearch(home);
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchRecentAndPopularFragments) home.getSupportFragmentManager().findFragmentByTag("search")).searchBox.performClick();
        IntegrationSearchFilterActivity search = Robolectric.buildActivity(IntegrationSearchFilterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The provider screen shows results while the query is still being typed.
        search.searchView.setQuery("scarf", false);
        waitFor(() -> search.resultsFragment.items.size() == 1);
        assertEquals("Wool Scarf", search.resultsFragment.items.get(0).getKey());
        // A submitted search's filter groups (the Storefront's productFilters) reach the filter screen.
        search.searchView.setQuery("belrito", true);
        waitFor(() -> shown(search).contains("2 items"));
        search.filterTitle.performClick();
        CommonFiltersActivity filters = Robolectric.buildActivity(CommonFiltersActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        // This list has no Product type, unlike the built-in filters in the test above.
        assertTrue(shown(filters).toString(), shown(filters).containsAll(List.of("Availability", "Brand", "Size", "Price", "2 items")));
        search.searchView.setQuery("", false);
        waitFor(() -> search.resultsFragment.items.isEmpty());
    }
}
