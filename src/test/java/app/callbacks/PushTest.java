/*
 * Runs pushes through FirebaseMessageService on Robolectric and checks what follows: the
 * notification the manager shows, the delivery and the open reported to the backend server, and
 * the screen the tap leads to. receive starts the service with a push intent and returns every
 * notification posted so far, so a test that sends twice clears the manager in between. The text
 * test first runs storeServedMenus so the served configuration turns the event tracker on, then
 * drives the tap by hand through AppInitializer and the tab-bar home. The image test serves its
 * picture from its own local HTTP server.
 */
package app.callbacks;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.analytics.EventTracker;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import app.data.AppConfig;
import backendserver.BackendServer;
import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.belrito.base.service.FirebaseMessageService;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A received push becomes a notification; its delivery and its open reach the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    private static NotificationManager manager() {
        return (NotificationManager) BelritoApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> receive(Intent push) {
        // create() then startCommand(0, 1) delivers the intent as the service's first start; the
        // notification may be posted later, which is why the image test waits on the manager's
        // count.
        Robolectric.buildService(FirebaseMessageService.class, push).create().startCommand(0, 1);
        return shadowOf(manager()).getAllNotifications();
    }

    @Test
    public void textPushIsShownReportedAndOpensTheAppOnItsProduct() throws Exception {
        storeServedMenus();
        org.junit.Assert.assertTrue(AppConfig.isSaEnabled()); // the SA tracker is on: the served config lists it
        // Points the tracker at the backend server's URL, so its events land in
        // BackendServer.collected.
        EventTracker.configure(BelritoApplication.instance, "shop-key", System.getProperty(BackendServer.URL_PROPERTY));
        List<Notification> shown = receive(new Intent().putExtra("title", "Sale").putExtra("body", "<b>20%</b> off")
                .putExtra("notificationId", "notif-2").putExtra("shopifyProductId", "gid://shopify/Product/1001"));
        assertEquals("Sale", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The body's markup is dropped from the shown text: <b>20%</b> off reads as 20% off.
        assertEquals("20% off", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Both the delivery record and the tracked push event arrive asynchronously, so one wait
        // covers both before the event is looked up.
        waitFor(() -> BackendServer.deliveredNotifications.contains("notif-2")
                && BackendServer.collected.stream().anyMatch(e -> "shopneyPush".equals(e.getAsJsonObject("h").get("n").getAsString())));
        // Each collected event holds its name under h.n and its data under b; the first push event
        // is taken.
        JsonObject delivered = BackendServer.collected.stream().filter(e -> "shopneyPush".equals(e.getAsJsonObject("h").get("n").getAsString()))
                .findFirst().get().getAsJsonObject("b");
        assertEquals("delivered", delivered.get("action").getAsString());
        // The reported productId is the number at the end of the push's gid, 1001 for a gid ending
        // in Product/1001.
        assertEquals("1001", delivered.get("productId").getAsString());

        // The tap starts the app on the push's product; past the gates the start reports the open.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        BelritoApplication.instance.x = open.getStringExtra("notificationId");
        while (shadowOf(BelritoApplication.instance).getNextStartedActivity() != null) { } // the start's own screens
        // The start gets the tap intent's product id and its pushEnabled flag, false when absent,
        // with a null callback.
        new AppInitializer(launcher, "belrito-demo.myshopify.com", null, null, open.getStringExtra("shopifyProductId"), null,
                open.getBooleanExtra("pushEnabled", false), false, null, null).onAppLaunch();
        // The open is reported past the gates, so the check waits until the backend's notification
        // at index 1 is marked read.
        waitFor(() -> BackendServer.notifications.get(1).getAsJsonObject().get("read").getAsBoolean());
        // The home it starts opens the product; a push naming a collection opens the collection.
        Intent home = shadowOf(launcher).getNextStartedActivity();
        Robolectric.buildActivity(Theme5MainTabbarActivity.class, home).setup();
        // Setting up the home with the start's intent is what starts the product screen, which
        // carries the push's full product gid.
        Intent detail = shadowOf(BelritoApplication.instance).getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1001", detail.getStringExtra("productId"));
        // An intent that names only a collection leads to a screen started with the same
        // categoryId.
        Robolectric.buildActivity(Theme5MainTabbarActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/11")).setup();
        assertEquals("gid://shopify/Collection/11", shadowOf(BelritoApplication.instance).getNextStartedActivity().getStringExtra("categoryId"));
    }

    @Test
    public void imagePushShowsItsPictureAndFallsBackToTextWithoutIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 64 by 32 PNG built in memory is the image the local server returns.
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which base reads back; binding to loopback
        // keeps the server local.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/sale.png", ex -> {
            // The length is sent before the bytes, so the client reads a fixed-length body.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        images.start();
        String base = "http://127.0.0.1:" + images.getAddress().getPort();
        try {
            receive(new Intent().putExtra("title", "Sale").putExtra("body", "New in").putExtra("image", base + "/sale.png"));
            // The count is polled because the notification may be posted after receive returns.
            waitFor(() -> shadowOf(manager()).size() == 1);
            assertNotNull(shadowOf(manager()).getAllNotifications().get(0).extras.get(Notification.EXTRA_PICTURE));
            // An image that cannot be had leaves the text notification.
            manager().cancelAll();
            // No context is registered for /none.png, so the JDK server answers 404.
            receive(new Intent().putExtra("title", "Sale").putExtra("body", "New in").putExtra("image", base + "/none.png"));
            waitFor(() -> shadowOf(manager()).size() == 1);
            assertNull(shadowOf(manager()).getAllNotifications().get(0).extras.get(Notification.EXTRA_PICTURE));
        } finally {
            // stop(0) closes the server at once, and being in finally it runs even when an
            // assertion fails, so the port is not left open.
            images.stop(0);
        }
    }
}
