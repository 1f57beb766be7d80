package app.actions;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.bootstrap.StandInServers;
import app.data.AppConfig;
import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.belrito.R;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.base.activity.SearchFilterTest;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The language and currency chooser over the stored config, and the home's handling of its request 900. */
@RunWith(RobolectricTestRunner.class)
public class LanguageCurrencyTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /** The gated start's stored state for a shop selling in its own currency only (one country, so the app's
     *  own served multi-currency applies), with the served translation app's languages. */
    static void startWithOneCountry() throws Exception {
        org.json.JSONObject shop = new org.json.JSONObject(java.nio.file.Files.readString(java.nio.file.Path.of("stubs/shopserver/shop.json")));
        org.json.JSONArray countries = shop.getJSONObject("localization").getJSONArray("availableCountries");
        while (countries.length() > 1) countries.remove(1);
        // The loop above removes index 1 until one country is left, so the first listed country is
        // kept; the edited JSON goes to a temporary copy, leaving the stub file unchanged for
        // other tests.
        java.nio.file.Path copy = java.nio.file.Files.createTempFile("shop", ".json");
        java.nio.file.Files.writeString(copy, shop.toString());
        System.setProperty("belrito.shop.data", copy.toString());
        shopserver.ShopServer.stop();
        shopserver.ShopServer.start();
        // Menus are stored only after the restart, so they come from the one-country shop.
        storeServedMenus();
    }

    @After
    public void emptyTables() {
        // Clearing the property returns later tests to the default shop data, and the tables and
        // cached shop info are reset so no stored state carries over.
        System.clearProperty("belrito.shop.data");
        AppUtils.emptyTables();
        BelritoApplication.instance.shopInfo = null;
    }

    static List<String> texts(Activity activity) {
        return app.bootstrap.AppInitializerTest.texts(activity.getWindow().getDecorView(), new java.util.ArrayList<>());
    }

    static Intent apply(CommonChooseLanguageAndCurrencyActivity chooser, int language, int currency) {
        // A negative index skips that picker; otherwise its view opens an alert dialog whose item
        // at that index is clicked.
        if (language >= 0) {
            chooser.languageView.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(language);
        }
        if (currency >= 0) {
            chooser.currencyView.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(currency);
        }
        // Apply always finishes the chooser; the result intent is null when nothing was set, as
        // for an unchanged choice.
        chooser.findViewById(R.id.applyButton).performClick();
        assertTrue(chooser.isFinishing());
        return shadowOf(chooser).getResultIntent();
    }

    /** The signed-in profile's settings button opens the chooser for the home's request 900: its intent. */
    static Intent openChooser(Theme5MainTabbarActivity home) throws Exception {
        // Drains the activities the home started on setup so the next started activity is the one
        // this helper triggers.
        while (shadowOf(home).getNextStartedActivity() != null) { } // the start's own screens
        // The fifth tab opens the login screen for a guest, and its intent is handed to the login
        // helper.
        home.tabbar.getChildAt(4).performClick();
        LoginTest.submit(shadowOf(home).getNextStartedActivity(), "ada@example.com", "secret1");
        // Login completes asynchronously, so the settings button shows only once the signed-in
        // profile does.
        waitFor(() -> home.findViewById(R.id.settingsButton) != null
                && home.findViewById(R.id.settingsButton).getVisibility() == android.view.View.VISIBLE);
        home.findViewById(R.id.settingsButton).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The chooser must be started for a result with this request code so the home later
        // handles what it returns.
        assertEquals(CommonChooseLanguageAndCurrencyActivity.REQUEST_CODE, started.requestCode);
        return started.intent;
    }

    @Test
    public void aChosenLanguageIsStoredAndTheHomeRestarts() throws Exception {
        startWithOneCountry();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        Intent open = openChooser(home);
        CommonChooseLanguageAndCurrencyActivity chooser = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, open).setup().get();
        assertEquals("English", chooser.languageView.getText().toString());
        assertEquals("USD", chooser.currencyView.getText().toString());
        // Item 1 of the language list is stored as "de"; the currency is left as it was.
        Intent result = apply(chooser, 1, -1);
        assertEquals("de", BelritoApplication.instance.preferences.getString("languageCode", null));
        while (shadowOf(home).getNextStartedActivity() != null) { }
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals(LaunchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aShopCurrencyPickedInTheChooserPricesTheProductsInItAtTheShopsRate() throws Exception {
        storeServedMenus(); // the served shop sells to US, CA and TR: the chooser offers USD, CAD, TRY
        // Waits until currency selection is enabled after storing the menus, before the home and
        // chooser are built.
        waitFor(AppUtils::isCurrencySelectionEnabled);
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        Intent open = openChooser(home);
        CommonChooseLanguageAndCurrencyActivity chooser = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, open).setup().get();
        Intent result = apply(chooser, -1, 1);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals(LaunchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // For a shop selling to several countries the currency change restarts from
        // LaunchActivity, unlike the one-country case below, and the application's currency
        // becomes CAD.
        assertEquals("CAD", BelritoApplication.instance.getCurrency().code);
        // The restarted start loads the home's products in Canada's context: Linen Shirt's 29.00 at the shop's 1.5.
        storeServedMenus();
        Theme5MainTabbarActivity restarted = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        waitFor(() -> texts(restarted).contains("Linen Shirt"));
        SearchFilterTest.click(restarted, "Linen Shirt");
        Activity detail = Robolectric.buildActivity(Theme5ProductDetailActivity.class, shadowOf(restarted).getNextStartedActivity()).setup().get();
        // The detail shows 29.00 × 1.5 = 43.50 in Canada's format.
        waitFor(() -> texts(detail).contains("CA$43.50"));
    }

    @Test
    public void aChosenCurrencyIsStoredAndTheHomeReloadsItsRate() throws Exception {
        startWithOneCountry();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        // Opened directly for its request code, without signing in; the home only needs the
        // request to handle the result.
        Intent open = new Intent(home, CommonChooseLanguageAndCurrencyActivity.class);
        home.startActivityForResult(open, CommonChooseLanguageAndCurrencyActivity.REQUEST_CODE);
        CommonChooseLanguageAndCurrencyActivity chooser = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, open).setup().get();
        Intent result = apply(chooser, -1, 1);
        assertEquals("EUR", AppConfig.getCurrencyCode());
        assertTrue(BelritoApplication.instance.preferences.getBoolean("shopneyMCChanged", false));
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        // In the one-country case the home stays open and reloads the rate instead of restarting.
        assertFalse(home.isFinishing());
        waitFor(() -> BelritoApplication.instance.preferences.contains("shopneyMCCurrencyRate"));
        // The rate is stored asynchronously, and the latest dialog must be closed once that
        // loading ends.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnchangedChoiceClosesWithoutAResult() throws Exception {
        startWithOneCountry();
        CommonChooseLanguageAndCurrencyActivity chooser = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class).setup().get();
        // Index 0 in both lists keeps the current English and USD, so apply gives no result
        // intent.
        assertEquals(null, apply(chooser, 0, 0));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertFalse(BelritoApplication.instance.preferences.contains("shopneyMCSelectedCurrencyCode"));
    }

    @Test
    public void theCurrencyChooserListsTheOfferedCurrenciesAndKeepsAnUnchangedOne() throws Exception {
        startWithOneCountry();
        com.belrito.base.activity.CommonChooseCurrencyActivity chooser =
                Robolectric.buildActivity(com.belrito.base.activity.CommonChooseCurrencyActivity.class).setup().get();
        // Runs the posted main-looper work so the currency list is filled before its texts are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(chooser).containsAll(List.of("USD", "EUR", "GBP")));
        // The first row is the current USD, so saving it cancels.
        chooser.currencyList.getChildAt(0).performClick();
        chooser.findViewById(R.id.saveButton).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    @Test
    public void anotherCurrencyOfTheCurrencyChooserIsItsResultAndTheLanguageStays() throws Exception {
        startWithOneCountry();
        String language = BelritoApplication.instance.preferences.getString("languageCode", null);
        com.belrito.base.activity.CommonChooseCurrencyActivity chooser =
                Robolectric.buildActivity(com.belrito.base.activity.CommonChooseCurrencyActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        chooser.currencyList.getChildAt(1).performClick();
        chooser.findViewById(R.id.saveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The result carries the chosen app.data.Currency under the "currencyCode" extra, here EUR
        // from row 1.
        assertEquals("EUR", ((app.data.Currency) shadowOf(chooser).getResultIntent().getSerializableExtra("currencyCode")).code);
        // This chooser changes the currency only; the stored language is the one read before it
        // opened.
        assertEquals(language, BelritoApplication.instance.preferences.getString("languageCode", null));
    }
}
