package app.bootstrap;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertFalse;

import app.data.MenuItem;
import com.belrito.base.fragment.CommonNotificationFragment;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The NOTIFICATION entry lists what the backend serves. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Test
    public void theNotificationEntryListsTheServedNotifications() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        MenuItem entry = new MenuItem();
        entry.menuId = "menu-notifications";
        entry.type = "NOTIFICATION";
        home.openItem(entry, null, false, null);
        waitFor(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Welcome", "Sale")));
        CommonNotificationFragment list = (CommonNotificationFragment) home.getSupportFragmentManager().findFragmentByTag("menu-notifications");
        assertFalse(list.hasMore);
    }
}
