/*
 * Drives the theme 5 home activity through Robolectric after storeServedMenus has stored the menus
 * the app reads at start. Each test builds the activity and drains the intents its start queued.
 * It then clicks tabs or buttons, idles the main looper so fragment transactions and posted work
 * run, and checks what opened. The opened helper turns either the next started intent or the
 * fragment now in R.id.container into a class, so one check covers tabs that push fragments and
 * tabs that start activities.
 */
package com.belrito.theme5.activity;

import org.greenrobot.eventbus.EventBus;
import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static app.bootstrap.AppInitializerTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.bootstrap.StandInServers;
import cart.CartClickEvent;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.AllCollectionType1Fragment;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.fragment.loyalty.SmileIOFragment;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import events.ReloadRequestEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The tab-bar home behind the start's gates: each served tab opens its screen, the bar's buttons and events. */
@RunWith(RobolectricTestRunner.class)
public class TabbarMenuTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        com.belrito.base.util.AppUtils.emptyTables(); // the customer a test logs in
    }

    @Test
    public void eachTabOpensItsScreenAndTheBarsButtonsAndEventsAct() throws Exception {
        // Runs before the activity is built, so the menus are already stored when setup() creates
        // the tab bar.
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // getNextStartedActivity removes one queued intent per call, so after this loop opened()
        // sees only intents caused by the clicks below.
        while (shadow.getNextStartedActivity() != null) { } // the start's own screens
        // Home, Categories, Search, Basket, Account (logged out: the login first).
        List<Class<?>> screens = List.of(CommonShowcaseFragment.class, AllCollectionType1Fragment.class,
                SearchRecentAndPopularFragments.class, CommonBasketActivity.class, CommonLoginActivity.class);
        // Tab i must open screens.get(i): the first three push fragments into the container and
        // the last two start activities, and opened() handles both kinds.
        for (int i = 0; i < screens.size(); i++) {
            home.tabbar.getChildAt(i).performClick();
            // Idling runs the fragment transaction the click posted; without it the container
            // would still hold the previous tab's fragment.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens.get(i), opened(home, shadow));
        }
        // The cart button and a posted CartClickEvent both start the basket; each opened() call
        // consumes the intent it checks, so the second assertion cannot pass on the first one's
        // intent.
        home.cartButton.performClick();
        assertEquals(CommonBasketActivity.class, opened(home, shadow));
        EventBus.getDefault().post(new CartClickEvent());
        assertEquals(CommonBasketActivity.class, opened(home, shadow));
        // While logged out, the chat button starts the login screen instead, so the intent is read
        // directly to check its "type" extra as well.
        home.chatButton.performClick();
        Intent chat = shadow.getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat", chat.getStringExtra("type"));
        // A reload rebuilds the tabs and opens the first one again.
        EventBus.getDefault().post(new ReloadRequestEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // Six children after the rebuild: the five tabs checked above plus the tab at index 5 that
        // the group test opens.
        assertEquals(6, home.tabbar.getChildCount());
        // No intent is queued here, so opened() falls back to the fragment in the container.
        assertEquals(CommonShowcaseFragment.class, opened(home, shadow));
    }

    /** A screen pushed inside the tab bar (the profile's MY ORDERS) shows its title and the back button; back brings the profile's title again. */
    @Test
    public void aPushedScreenShowsItsTitleAndBackRestoresThePreviousOne() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) { } // the start's own screens
        home.tabbar.getChildAt(4).performClick();
        // Tab 4 queues the login intent, and submit completes the login on that intent.
        app.actions.LoginTest.submit(shadowOf(home).getNextStartedActivity(), "ada@example.com", "secret1");
        // The profile's ordersButton appears only after the login finishes asynchronously, so the
        // test polls for it rather than idling once.
        waitFor(() -> home.findViewById(R.id.ordersButton) != null);
        home.findViewById(R.id.ordersButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MY ORDERS", home.titleView.getText().toString());
        assertEquals(View.VISIBLE, home.backButton.getVisibility());
        // Back pops the pushed screen instead of leaving the activity, which restores the
        // profile's title and hides the back button.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Account", home.titleView.getText().toString());
        assertEquals(View.VISIBLE, home.titleView.getVisibility());
        assertEquals(View.GONE, home.backButton.getVisibility());
    }

    @Test
    public void groupTabListsItsEntriesAndTheyOpenTheirTargets() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        while (shadow.getNextStartedActivity() != null) { } // the start's own screens
        home.tabbar.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The group tab's rows are read straight from the view of whatever fragment fills
        // R.id.container.
        ViewGroup rows = (ViewGroup) home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The row indices clicked below rely on each row giving one text in this order: for
        // example, index 3 is Linen Shirt and index 9 is Everything.
        assertEquals(List.of("News", "Size guide", "About us", "Linen Shirt", "Summer", "Rewards", "Collection list",
                "Collection tiles", "Collection cards", "Everything"), texts(rows, new ArrayList<>()));
        // A product row starts the detail activity and passes the product's id as the productId
        // extra.
        rows.getChildAt(3).performClick(); // the product's detail
        Intent product = shadow.getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1001", product.getStringExtra("productId"));
        // A collection row replaces the container with a Theme5CategoryFragment for that
        // collection instead of starting an activity, hence the idle and the check of categoryId.
        rows.getChildAt(4).performClick(); // the collection its link names
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gid://shopify/Collection/501", ((com.belrito.theme5.fragment.Theme5CategoryFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.container)).categoryId);
        rows.getChildAt(5).performClick(); // the loyalty page its link names
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SmileIOFragment.class, opened(home, shadow));
        // Everything loads the shop's products asynchronously, so the test waits until both
        // product titles appear anywhere in the window.
        rows.getChildAt(9).performClick(); // all the shop's products
        waitFor(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Linen Shirt", "Canvas Tote")));
    }

    /** The screen started last, else the fragment in the home's container. */
    private static Class<?> opened(Theme5MainTabbarActivity home, ShadowActivity shadow) throws Exception {
        // Consumes at most one queued intent; when none is queued the container must hold a
        // fragment, or getClass() throws NullPointerException.
        Intent started = shadow.getNextStartedActivity();
        return started != null ? Class.forName(started.getComponent().getClassName())
                : home.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }
}
