/*
 * Runs the start with the served themeConfig changed to menuType LEFT_MENU and checks the drawer
 * home it opens. The side menu lists the stored menu titles, and both its Basket entry and the
 * basket button open CommonBasketActivity. Back closes an open drawer before it asks to exit.
 */
package app.listeners;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import androidx.core.view.GravityCompat;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer home of a LEFT_MENU theme: opened by the start, its side menu, basket and back. */
@RunWith(RobolectricTestRunner.class)
public class DrawerHomeTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    @Test
    public void theStartOpensTheDrawerHomeWhoseMenuOpensItsEntries() throws Exception {
        // The change is made to the cached JSON before it is deserialized, so the start picks the
        // drawer home as if the backend had served LEFT_MENU.
        storeServedMenus(served -> served.getAsJsonObject("themeConfig").addProperty("menuType", "LEFT_MENU"));
        Intent start = shadowOf(BelritoApplication.instance).getNextStartedActivity();
        assertEquals(Theme5MainActivity.class.getName(), start.getComponent().getClassName());
        Theme5MainActivity home = Robolectric.buildActivity(Theme5MainActivity.class, start).setup().get();
        ListAdapter menu = home.menuList.getAdapter();
        List<Object> titles = new ArrayList<>();
        // The adapter's items are the titles themselves, in stored order.
        for (int i = 0; i < menu.getCount(); i++) titles.add(menu.getItem(i));
        assertEquals(List.of("Home", "Categories", "Search", "Basket", "Account", "Discover"), titles);
        // Position 3 and id 3 pick the fourth entry, Basket, and the click works with a null view.
        home.menuList.performItemClick(null, 3, 3);
        assertEquals(CommonBasketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.basketButton).performClick();
        assertEquals(CommonBasketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back closes an open menu first; on the first entry it asks to exit.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        // Dialogs are counted rather than checked for absence, since earlier steps may already
        // have shown some.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.onBackPressed();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        home.drawerLayout.closeDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Runs posted work so the exit dialog is shown before the count is taken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
