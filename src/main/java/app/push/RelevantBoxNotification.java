/*
 * Builds a notification in two chained steps. initBuilder creates an auto-cancelling
 * NotificationCompat builder for a channel, with the app's icon and a vibration pattern. setExtras
 * then attaches a tap action that relaunches the app's launch activity carrying the given extras.
 * setExtras writes to the builder field, so initBuilder must run first on the same instance.
 */
package app.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.api.ApiClient;
import app.api.SessionStore;

import java.util.Map;

public class RelevantBoxNotification {

    public final ApiClient config;
    public Context context;
    public NotificationCompat.Builder builder;

    public final SessionStore store;

    public RelevantBoxNotification(Context context, ApiClient config, SessionStore store) {
        this.context = context;
        this.config = config;
        this.store = store;
    }

    public RelevantBoxNotification initBuilder(String channelId) {
        // If the package lookup fails the icon stays -1, and only a debug log is written.
        int smallIcon = -1;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            smallIcon = ai.icon;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("RB", e.getMessage());
        }
        builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setVibrate(new long[]{500, 1000})
                .setSmallIcon(smallIcon);
        return this;
    }

    public RelevantBoxNotification setExtras(Map<String, String> extras) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launch activity, and
        // getComponent would then throw here.
        Intent intent = Intent.makeRestartActivityTask(launchIntent.getComponent());
        // setFlags replaces all flags on the intent, so the result is exactly CLEAR_TOP plus
        // SINGLE_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("via", "relevantbox");
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // overwrite its extras with the latest map, since extras do not count when PendingIntents
        // are matched.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        return this;
    }
}
