/*
 * fromContext first reads the attribution id from the content provider through fetch, then adds
 * the advertising id from the secure settings. Only the nested provider sets the fields; callers
 * read them through the getters.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

/**
 * The attribution id the Facebook app shares through its content provider, and the device's advertising id
 * (the system's "advertising_id" setting).
 */
public class AdvertisingIdInfo {
    private String attributionId;
    private String advertiserId;

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getAttributionId() {
        return attributionId;
    }

    public static class AdvertisingIdProvider {
        private static final Uri ATTRIBUTION_ID_URI =
                Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

        public static AdvertisingIdInfo fromContext(Context context) {
            AdvertisingIdInfo info = fetch(context);
            // Settings.Secure.getString returns null when the setting is absent, so the advertiser
            // id can be null as well.
            info.advertiserId = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
            return info;
        }

        /** Reads the "aid" column; the id stays null when the provider is not installed. */
        public static AdvertisingIdInfo fetch(Context context) {
            AdvertisingIdInfo info = new AdvertisingIdInfo();
            // Only the aid column is requested, which is why the id is read from index 0.
            Cursor cursor = context.getContentResolver().query(ATTRIBUTION_ID_URI, new String[]{"aid"}, null, null, null);
            // query returns null when no provider answers the URI, which leaves the attribution id
            // null.
            if (cursor != null) {
                // An empty cursor also leaves the id null.
                if (cursor.moveToFirst()) {
                    info.attributionId = cursor.getString(0);
                }
                cursor.close();
            }
            return info;
        }
    }
}
