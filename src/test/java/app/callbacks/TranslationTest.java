/*
 * With the shopper's language set to German, checks that the menus stored by storeServedMenus and
 * a product loaded by id come back with the titles the translation server returns.
 */
package app.callbacks;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;

import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import app.data.MenuItem;
import com.belrito.BelritoApplication;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Translations through the served Weglot integration, against the translation stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /** The shopper reads German (the language chooser's languageCode); Weglot's project settings name English as the shop's own. */
    @Test
    public void menusAndProductsShowTranslated() throws Exception {
        // commit() writes the language synchronously, so it is in place before the start below
        // asks for translations.
        BelritoApplication.instance.preferences.edit().putString("languageCode", "de").commit();
        storeServedMenus();
        List<String> titles = new ArrayList<>();
        for (MenuItem menu : RealmStore.getSortedMessages(n0_2.b0())) titles.add(menu.getTitle());
        // These are the same six entries in the same order as in AppInitializerTest, each title
        // translated.
        assertEquals(List.of("Start", "Kategorien", "Suche", "Warenkorb", "Konto", "Entdecken"), titles);
        boolean[] loaded = new boolean[1];
        // The product is loaded after the start, so its translation also follows the language set
        // above.
        AppInitializer.loadProductById(new graphql.GlobalId("gid://shopify/Product/1002"), success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        assertEquals("Segeltuchtasche", RealmStore.findProductById(n0_2.b0(), "gid://shopify/Product/1002").getTitle());
    }
}
