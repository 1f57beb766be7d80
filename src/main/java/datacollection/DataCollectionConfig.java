/*
 * Decides whether automatic data collection starts enabled and reads that answer once, in the
 * constructor, into dataCollectionEnabled. A stored preference wins, then the manifest meta-data
 * value, and otherwise the answer is true.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import f6.c_2;

public class DataCollectionConfig {
    public final Context context;
    public final c_2 publisher;

    public final SharedPreferences preferences;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context localContext, String firebaseApiKey, c_2 publisher) {
        Context context;
        // From API 24 the preferences live in device-protected storage, which can be read before
        // the user first unlocks the device. The file name appends firebaseApiKey, so each key
        // gets its own private preferences file.
        if (Build.VERSION.SDK_INT >= 24) {
            context = ContextCompat.createDeviceProtectedStorageContext(localContext);
        } else {
            context = localContext;
        }

        this.context = context;
        this.preferences =
                context.getSharedPreferences("com.google.firebase.common.prefs:" + firebaseApiKey, 0);
        this.publisher = publisher;
        // This must come after context and preferences are assigned, because the read uses both.
        this.dataCollectionEnabled = readAutoDataCollectionEnabled();
    }

    private boolean readAutoDataCollectionEnabled() {
        try {
            boolean enabled;
            if (this.preferences.contains("firebase_data_collection_default_enabled")) {
                enabled =
                        this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
            } else {
                PackageManager packageManager = this.context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager != null
                        ? packageManager.getApplicationInfo(this.context.getPackageName(), 128) : null;
                Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
                if ((metaData != null)
                        && metaData.containsKey("firebase_data_collection_default_enabled")) {
                    enabled = metaData.getBoolean("firebase_data_collection_default_enabled");
                } else {
                    // A missing package manager, application info, meta-data bundle or key each
                    // yield true, as does NameNotFoundException.
                    enabled = true;
                }
            }
            return enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // Collection stays enabled by default
            return true;
        }
    }
}
