/*
 * Checks two notification paths against the local servers. Opening a NOTIFICATION menu entry on
 * the tab-bar home shows the notifications the backend serves. The push service, given a new token
 * and then a message, authenticates and reports the delivery to the backend. The list test first
 * runs storeServedMenus so the app holds the served configuration before the home is built.
 */
package app.bootstrap;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import app.data.MenuItem;
import backendserver.BackendServer;
import com.belrito.BelritoApplication;
import com.belrito.base.service.FirebaseMessageService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrito.base.fragment.CommonNotificationFragment;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The NOTIFICATION entry lists what the backend serves; the push service reports what it receives. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Test
    public void theNotificationEntryListsTheServedNotifications() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        // The entry is built here rather than read from the store; its menuId is also the tag the
        // fragment is looked up by below.
        MenuItem entry = new MenuItem();
        entry.menuId = "menu-notifications";
        entry.type = "NOTIFICATION";
        home.openItem(entry, null, false, null);
        // The list fills after a request on another thread, so the check waits until both served
        // titles appear anywhere on screen.
        waitFor(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Welcome", "Sale")));
        CommonNotificationFragment list = (CommonNotificationFragment) home.getSupportFragmentManager().findFragmentByTag("menu-notifications");
        assertFalse(list.hasMore);
    }

    @Test
    public void thePushServiceAuthenticatesItsTokenAndReportsADeliveredNotification() throws Exception {
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);
        service.onNewToken("push-token-1");
        // The token answer comes back on another thread, so authToken is polled; the next line
        // checks that the same value was written to preferences under AUTH_TOKEN.
        waitFor(() -> BelritoApplication.instance.authToken != null);
        assertEquals(BelritoApplication.instance.authToken, BelritoApplication.instance.preferences.getString("AUTH_TOKEN", null));
        Bundle push = new Bundle();
        push.putString("notificationId", "notif-2");
        // This message carries only a notificationId, with no title or body, and is still reported
        // as delivered.
        service.onMessageReceived(new RemoteMessage(push));
        waitFor(() -> BackendServer.deliveredNotifications.contains("notif-2"));
    }
}
