/*
 * Checks that the home's showcase list shows the stored blocks in order, and that a tap on a
 * product entry starts the product detail for that product. The test waits until two showcase
 * records are stored before it builds the home, so the list is filled from them on the first
 * layout. collectTitled walks the view tree to find the entry's title view, and its parent
 * receives the click.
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
import android.widget.TextView;
import app.bootstrap.StandInServers;
import app.callbacks.RealmStore;
import com.belrito.R;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home (the SHOWCASE tab) behind the start's gates, with the served showcases stored by the start. */
@RunWith(RobolectricTestRunner.class)
public class CommonShowcaseFragmentTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Test
    public void homeShowsTheServedBlocksAndAProductEntryOpensItsProduct() throws Exception {
        storeServedMenus();
        // Building the home earlier could render the list before the start has stored both
        // records.
        waitFor(() -> RealmStore.findAllMessagesSortedBySequence(n0_2.b0()).size() == 2);
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View blocks = home.findViewById(R.id.showcaseList);
        List<String> shown = texts(blocks, new ArrayList<>());
        // assertEquals on the whole list pins both the set of texts and their top-to-bottom order.
        assertEquals(List.of("New season", "Summer", "Best sellers", "Linen Shirt", "Canvas Tote"), shown);

        List<View> entries = new ArrayList<>();
        collectTitled(blocks, "Linen Shirt", entries);
        ((View) entries.get(0).getParent()).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1001", opened.getStringExtra("productId"));
    }

    /**
     * Depth-first walk that appends every TextView whose text equals the title, in view-tree
     * order. contentEquals compares the CharSequence directly, and a null title would throw.
     */
    private static void collectTitled(View view, String title, List<View> out) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTitled(((android.view.ViewGroup) view).getChildAt(i), title, out);
            }
        }
    }
}
