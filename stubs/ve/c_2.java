// Stand-in for Matomo's DownloadTracker (scrambled ve.c_2): a is the tracker (its a.c the Matomo
// preferences), c the package manager, g the app's package info, f a version set in place of the
// version code; a_2 stands for its Extra. The tracker sends nothing: d(trackMe) writes the request
// to the Android log.
package ve;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class c_2 {
    public static final String h = "DownloadTracker";

    public final Tracker a;
    public final PackageManager c;
    public final PackageInfo g;
    public String f;

    public c_2(Tracker tracker, Context context) throws PackageManager.NameNotFoundException {
        this.a = tracker;
        this.c = context.getPackageManager();
        this.g = c.getPackageInfo(context.getPackageName(), 0);
    }

    public interface a_2 {
    }

    public static class Matomo {
        public final SharedPreferences c;

        public Matomo(Context context) {
            this.c = context.getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE);
        }
    }

    public static class Tracker {
        public final Matomo a;

        public Tracker(Matomo matomo) {
            this.a = matomo;
        }

        public void d(te.c_2 trackMe) {
            Log.d(h, trackMe.params.toString());
        }
    }
}
