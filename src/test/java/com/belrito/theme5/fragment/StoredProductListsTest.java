package com.belrito.theme5.fragment;

import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.bootstrap.StandInServers;
import com.belrito.R;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.util.AppUtils;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        activity.fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteLv).performClick();
        Theme5CategoryFragment favourites = open(activity, "FAVORITES");
        assertEquals(List.of("Linen Shirt"), CategoryGridTest.titles(favourites));
        assertEquals(View.GONE, favourites.progressBar.getVisibility()); // nothing asked of the shop
        Theme5CategoryFragment viewed = open(activity, "RECENTLY_VIEWED");
        assertEquals(0, CategoryGridTest.titles(viewed).size());
        assertEquals(View.VISIBLE, viewed.emptyLayout.getVisibility());
    }
}
