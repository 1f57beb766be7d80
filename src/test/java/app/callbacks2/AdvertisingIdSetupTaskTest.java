/*
 * Runs AdvertisingIdSetupTask synchronously against the local servers and checks what it keeps.
 * For a known app on a device with an advertising id, it sets the static setup setting and saves
 * it in shared preferences with the task's time. For an unknown app, a missing app id or a missing
 * advertising id, it leaves the setting as reset.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import app.bootstrap.StandInServers;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdk.SdkCore;

/** Facebook's automatic event setup: the Graph stand-in's answer for the app and advertiser is stored. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdSetupTaskTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void initSdk() {
        SdkCore.m(context);
        SdkSettings.setupSetting.value = false;
        SdkSettings.setupSetting.timestamp = 0;
    }

    static void run(String appId) {
        SdkCore.o(appId);
        // fetching is raised before each run and must be lowered afterwards, whichever way the
        // task ends.
        SdkSettings.fetching.set(true);
        new AdvertisingIdSetupTask(1234L).run();
        assertFalse(SdkSettings.fetching.get());
    }

    @Test
    public void theAnswerForTheAdvertiserIsStoredWithTheTaskTime() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", "ad-1");
        run("fb-app-1");
        assertTrue(SdkSettings.setupSetting.value);
        assertEquals(1234L, SdkSettings.setupSetting.timestamp);
        JSONObject saved = new JSONObject(context.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", 0)
                .getString("auto_event_setup_enabled", "{}"));
        // The stored JSON carries value and last_timestamp; joined, they must read true/1234, the
        // time given to the task's constructor.
        assertEquals("true/1234", saved.getBoolean("value") + "/" + saved.getLong("last_timestamp"));
    }

    @Test
    public void nothingIsStoredForAnAppWithoutSettingsOrADeviceWithoutAdvertisingId() {
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", "ad-1");
        run("fb-app-unknown");
        run(null);
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", null);
        run("fb-app-1");
        // After the three runs the timestamp is still the 0 set in initSdk, so none of them stored
        // anything.
        assertEquals(0L, SdkSettings.setupSetting.timestamp);
    }
}
