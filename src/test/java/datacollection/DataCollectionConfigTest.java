/*
 * Shows that a stored boolean in a config's preferences overrides the default of enabled, and that
 * the setting is kept per key: storing false for key1 leaves key2 enabled. commit() writes
 * synchronously, so the next construction already reads false.
 */
package datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {

    @Test
    public void storedSettingWinsOverTheDefaultOfEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        DataCollectionConfig config = new DataCollectionConfig(context, "key1", null);
        assertTrue(config.dataCollectionEnabled);
        config.preferences.edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new DataCollectionConfig(context, "key1", null).dataCollectionEnabled);
        assertTrue(new DataCollectionConfig(context, "key2", null).dataCollectionEnabled);
    }
}
