/*
 * Drives the launch path for an account with several stores. Authenticating opens a chooser
 * activity, and picking a row writes the store id to shared preferences under
 * multiStoreSelectedStore. The chooser then restarts LaunchActivity. A second authentication with
 * the store saved skips the chooser and ends at a dialog carrying the disabled-application
 * message. The @After hook removes the saved key and empties the tables, so the next test starts
 * with no store chosen and sees the chooser again.
 */
package com.belrito.base.activity;

import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The store chooser that the start opens for a multi-store account. */
@RunWith(RobolectricTestRunner.class)
public class MultiStoreListTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    private static final String SHOP = "belrito-stores.myshopify.com";

    @After
    public void forgetTheStore() {
        BelritoApplication.instance.preferences.edit().remove("multiStoreSelectedStore").commit();
        AppUtils.emptyTables();
    }

    /**
     * Builds LaunchActivity without running its lifecycle, then calls AppInitializer's
     * authenticate for SHOP, passing the activity as both the context and the last argument. start
     * is null for a fresh launch, or the chooser's restart intent for a second pass.
     */
    static LaunchActivity authenticate(Intent start) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, start).get();
        new AppInitializer(launch, SHOP, null, null, null, null, false, false, null, launch).authenticate(SHOP);
        return launch;
    }

    @Test
    public void theChosenStoreIsKeptAndTheStartGoesOnToTheGate() throws Exception {
        LaunchActivity launch = authenticate(null);
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent open = shadowOf(launch).getNextStartedActivity();
        CommonMultiStoreListActivity chooser = Robolectric.buildActivity(CommonMultiStoreListActivity.class, open).setup().get();
        // Waits for both served stores to reach the adapter, then idles the main looper so the
        // rows are laid out before texts reads them.
        waitFor(() -> chooser.adapter.getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(List.of("Belrito Europe", "Belrito US"), texts(list, new ArrayList<>()));
        // The rows show Europe then US, so clicking the second one must store store-us and restart
        // the launch.
        list.getChildAt(1).performClick();
        assertEquals("store-us", BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", null));
        Intent restart = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        // With a store chosen the start goes past the chooser and ends at the backend's refusal.
        authenticate(restart);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())
                .contains(BelritoApplication.instance.getString(R.string.application_alert_message_disable)));
    }
}
