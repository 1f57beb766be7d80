/*
 * Drives the tabbed home through five collection-list fragments in turn and checks, for each one,
 * that the two stored collections appear, that a tap on the second row starts the category grid
 * for the second visible category sorted by name, and that scrolling to the end loads no further
 * page. storeServedMenus stores the menus before the home is built. The rule serves the backend
 * responses. emptyTables clears the stored tables after the test so the next test starts empty.
 * Each loop step replaces the fragment in the container, so the assertions always read the
 * fragment just shown.
 */
package com.belrito.base.fragment;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import com.belrito.R;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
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

/** The all-collections menu entry in its four layouts (and layout 2's sub-list) against the shop stand-in; rows open their grids. */
@RunWith(RobolectricTestRunner.class)
public class AllCollectionsTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    @Test
    public void eachLayoutShowsTheShopsCollectionsAndPagesToTheLastPage() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // Drains the intents the home started while launching, so the later getNextStartedActivity
        // calls only see intents caused by this test's taps.
        while (shadow.getNextStartedActivity() != null) { } // the start's own screens
        // The index into this list also picks how the fragment is opened below: 0 through the tab,
        // 1 to 3 through menu entries, 4 by a direct replacement. The class at that index is
        // compared with the fragment found in the container.
        List<Class<?>> layouts = List.of(AllCollectionType1Fragment.class, AllCollectionType2Fragment.class,
                AllCollectionType3Fragment.class, AllCollectionType4Fragment.class, AllCollectionType2SubFragment.class);
        for (int i = 0; i < layouts.size(); i++) {
            if (i == 0) { // the Categories tab
                home.tabbar.getChildAt(1).performClick();
            } else if (i < 4) { // the entries whose link picks their layout
                // For i = 1 the entry is menu-list, for i = 2 it is menu-tiles and for i = 3 it is
                // menu-cards, which must open layouts 2, 3 and 4.
                home.openItem(WebPagesTest.entry(List.of("menu-list", "menu-tiles", "menu-cards").get(i - 1)), null, false, null);
            } else { // the sub-list opens from nothing of the first commit's
                home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new AllCollectionType2SubFragment()).commitNow();
            }
            // Runs the posted transaction and its callbacks, so the container holds the new
            // fragment before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            AllCollectionsBaseFragment fragment = (AllCollectionsBaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(layouts.get(i), fragment.getClass());
            // Both conditions are needed: the count alone could be met while the load-more
            // progress is still visible.
            waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 2 && fragment.loadMoreProgress.getVisibility() == View.GONE);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> shown = texts(fragment.rootLayout, new ArrayList<>());
            assertTrue(shown.toString(), shown.containsAll(List.of("Summer", "Winter")));
            // A row opens its collection's product grid.
            fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent grid = shadow.getNextStartedActivity();
            assertEquals(CommonCategoryActivity.class.getName(), grid.getComponent().getClassName());
            // The row at position 1 must carry the second category of the name-sorted visible
            // categories, so the row order has to match that query's order.
            assertEquals(RealmStore.findVisibleCategoriesSortedByName(Realm.b0()).get(1).getId(), grid.getStringExtra("categoryId"));
            // A list window shorter than a row, so the rows scroll.
            fragment.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            shadowOf(Looper.getMainLooper()).idle();
            // Scrolling to the end asks for the next page: none is left, so a further scroll asks for nothing.
            fragment.recyclerView.scrollBy(0, 1000);
            waitFor(() -> ((BaseListAdapter) fragment.recyclerView.getAdapter()).allItemsLoaded
                    && fragment.loadMoreProgress.getVisibility() == View.GONE);
            // Leaving the end and scrolling back reaches it a second time. Page staying 1 and the
            // count staying 2 show that a second request is not made once allItemsLoaded is set.
            fragment.recyclerView.scrollBy(0, -5);
            fragment.recyclerView.scrollBy(0, 5);
            assertEquals(View.GONE, fragment.loadMoreProgress.getVisibility());
            assertEquals(1, fragment.page);
            assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
            // Index 1 is AllCollectionType2Fragment, the only layout here checked for a filter
            // button.
            if (i == 1) { // layout 2's button opens the product filters
                fragment.rootLayout.findViewById(R.id.filterButton).performClick();
                assertEquals(CommonFiltersActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
