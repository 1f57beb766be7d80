/*
 * Drives the app's start on Robolectric against the local servers that StandInServers brings up
 * for each test, then checks what the start leaves behind: stored menus and showcases, the shop's
 * currency and token, the next started screen, and an offline start from cached data. The app
 * answers on other threads, so every check goes through waitFor, which pumps the main looper
 * between polls. storeServedMenus is the shared entry for this and other test classes. It runs the
 * start until the configuration is cached, feeds that cached JSON back through storeInitialData
 * and applyMenus, and returns only once the launcher activity is finishing.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.callbacks.LoadCallback;
import app.callbacks.RealmStore;
import app.data.MenuItem;
import app.data.Product;
import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.belrito.R;
import io.realm.n0_2;
import io.swagger.client.model.InitialDataConfigDto;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start through AppInitializer against the local stand-in servers, and its steps behind the gates. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /** Runs the main looper until the condition holds; the app's calls answer on other threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each moving the looper's clock 100 ms and sleeping 50 ms of real time,
        // so a condition gets about 15 s of wall time and 30 s of looper time before the final
        // assertion fails without a message.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The condition is read once more here, so one that became true and then false again still
        // fails.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launchEndsAtTheBackendsRefusal() throws Exception {
        // setup() takes LaunchActivity through create, start and resume, and that alone begins the
        // start.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Every TextView under the dialog's window is gathered, so the message is found whatever
        // layout the dialog uses.
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.contains(BelritoApplication.instance.getString(R.string.application_alert_message_disable)));
    }

    /**
     * Depth-first walk that appends each TextView's text in layout order and returns the same list
     * it was given; buttons and edit fields are TextViews, so their labels are collected too.
     */
    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Runs the start up to the gates, stores what its gated block stores (storeInitialData), then runs its menu step. */
    public static AppInitializer storeServedMenus() throws Exception {
        return storeServedMenus(served -> { });
    }

    /** As storeServedMenus(), with the served initial data changed first, as another shop's backend would serve it. */
    public static AppInitializer storeServedMenus(java.util.function.Consumer<com.google.gson.JsonObject> served) throws Exception {
        // A bare Activity is the launcher here, so its finishing comes from the start rather than
        // from LaunchActivity's own code.
        android.app.Activity launcher = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Only the shop domain and the callback are given, the rest being null or false, and the
        // callback ignores every load event, so a failed start shows up as a waitFor timeout.
        AppInitializer initializer = new AppInitializer(launcher, "belrito-demo.myshopify.com",
                null, null, null, null, false, false, null, new LoadCallback() {
            public void onLoadStarted() { }
            public void onLoadCancelled() { }
            public void onLoadFailed(AppInitializer loader, Exception e, int code, ConfirmCollectionCallback retry) { }
            public void onLoadFinished() { }
        });
        // A fresh list each time, so a caller can read afterwards what this start put in it; the
        // offline test expects it to stay empty.
        initializer.loadedSections = new ArrayList<>();
        initializer.authenticate("belrito-demo.myshopify.com");
        // The configuration is cached before the gates stop the start.
        waitFor(() -> initializer.prefs.contains("initialDataJson"));
        // The cached JSON is what gets deserialized below, so a change made by served reaches the
        // stored data just as if the backend had sent it.
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(
                initializer.prefs.getString("initialDataJson", null)).getAsJsonObject();
        served.accept(json);
        // Parsed with the initializer's own buildGson rather than a default Gson.
        InitialDataConfigDto dto = initializer.buildGson().fromJson(json, InitialDataConfigDto.class);
        // Java evaluates the arguments left to right before applyMenus runs, so the second
        // argument is read from dto first and storeInitialData has returned by the time the menu
        // step starts.
        initializer.applyMenus(dto, dto.g(), initializer.storeInitialData(dto));
        // Waiting for the stored menus first makes a timeout here point at the menu step rather
        // than at the later showcase step.
        waitFor(() -> !RealmStore.getSortedMessages(n0_2.b0()).isEmpty());
        // The menu step goes on to the showcases, then opens the main screen and closes the launcher.
        waitFor(launcher::isFinishing);
        return initializer;
    }

    @Test
    public void laterStepsStoreTheServedMenusAndShowcases() throws Exception {
        storeServedMenus();
        List<String> titles = new ArrayList<>();
        for (MenuItem menu : RealmStore.getSortedMessages(n0_2.b0())) titles.add(menu.getTitle());
        // The six titles are checked in the order getSortedMessages returns them, so a change to
        // the sort or to the served menus breaks this list.
        assertEquals(List.of("Home", "Categories", "Search", "Basket", "Account", "Discover"), titles);
        // The menu step went on to the showcases; the inactive one of the three served is not stored.
        waitFor(() -> RealmStore.findAllMessagesSortedBySequence(n0_2.b0()).size() == 2);
        // With the served theme config left unchanged, the start opens the tab-bar screen;
        // DrawerHomeTest sets menuType to LEFT_MENU to get the drawer one.
        assertEquals(com.belrito.theme5.activity.Theme5MainTabbarActivity.class.getName(),
                shadowOf(BelritoApplication.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStartKeepsTheShopsCurrencyItsTokenAndTheCurrenciesItSellsIn() throws Exception {
        storeServedMenus();
        // The currency code and the storefront token both come from the served configuration and
        // are set before storeServedMenus returns.
        assertEquals("USD", app.data.AppConfig.getCurrencyCode());
        assertEquals("belrito-demo-storefront-token", BelritoApplication.instance.getGraphClient().accessToken);
        // The shop's localization answer: the currencies of the countries it sells to.
        waitFor(() -> BelritoApplication.instance.currencyList != null);
        List<String> codes = new ArrayList<>();
        for (app.data.Currency currency : BelritoApplication.instance.currencyList) codes.add(currency.code);
        // Order follows the served answer, and index 2 (TRY) must keep TR as its first country, so
        // each currency carries its own countries.
        assertEquals(List.of("USD", "CAD", "TRY"), codes);
        assertEquals("TR", BelritoApplication.instance.currencyList.get(2).countries.get(0).code);
    }

    @Test
    public void anOfflineStartOpensTheHomeFromItsCachedSections() throws Exception {
        storeServedMenus(); // an online start caches the initial data, the showcases and the review sort options
        // Drains the intents the first start queued, so the check at the end sees the screen
        // opened by the offline start and not the earlier one.
        while (shadowOf(BelritoApplication.instance).getNextStartedActivity() != null) { }
        // The URL is saved before stop and set again after it, so the second start still aims at
        // the same address, where nothing now answers.
        String url = System.getProperty(backendserver.BackendServer.URL_PROPERTY);
        backendserver.BackendServer.stop(); // the backend can no longer be reached at its address
        System.setProperty(backendserver.BackendServer.URL_PROPERTY, url);
        // Clearing the token and the sort options keeps the second start from reusing what the
        // first left in memory, so the 4 options asserted below must come from its cache.
        BelritoApplication.instance.authToken = null;
        BelritoApplication.instance.reviewSortOptions = null;
        // storeServedMenus waits for initialDataJson in prefs, which the first start already
        // wrote, so the offline start proceeds from that cached copy.
        AppInitializer offline = storeServedMenus();
        assertTrue(offline.loadedSections.isEmpty());
        assertEquals(4, BelritoApplication.instance.reviewSortOptions.size());
        assertEquals(com.belrito.theme5.activity.Theme5MainTabbarActivity.class.getName(),
                shadowOf(BelritoApplication.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabBarHomeShowsTheStoredMenuAsTabs() throws Exception {
        storeServedMenus();
        android.app.Activity home = Robolectric.buildActivity(
                com.belrito.theme5.activity.Theme5MainTabbarActivity.class).setup().get();
        // Lets the work the activity posted during setup run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(home.getWindow().getDecorView(), new ArrayList<>());
        // shown.toString() is the failure message, so a mismatch prints every text on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "Categories", "Search", "Basket", "Account")));
    }

    @Test
    public void productLoadsByHandleAndByIdIntoTheStore() throws Exception {
        // One slot per load, held in an array so the lambdas can set it; a load that never reports
        // success leaves its slot false and times out.
        boolean[] done = new boolean[2];
        AppInitializer.loadProduct("linen-shirt", success -> done[0] = success);
        waitFor(() -> done[0]);
        // The first load is looked up by handle and the second by its full gid string, so both
        // lookups of RealmStore are exercised.
        Product product = RealmStore.findProductByHandle(n0_2.b0(), "linen-shirt");
        assertEquals("Linen Shirt", product.getTitle());
        AppInitializer.loadProductById(new graphql.GlobalId("gid://shopify/Product/1002"), success -> done[1] = success);
        waitFor(() -> done[1]);
        assertNotNull(RealmStore.findProductById(n0_2.b0(), "gid://shopify/Product/1002"));
    }
}
