// Stand-in for Matomo's DownloadTracker under scrambled names: g is the app's package info, f its
// version name, d the tracker's preferences (where reported downloads are marked), b the lock for
// that check; a() reports a new download. No report is sent here.
package install;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class DownloadReporter {
  public final Object b = new Object();
  public final SharedPreferences d;
  public final PackageInfo g;
  public final String f;

  public DownloadReporter(Context context) {
    d = context.getSharedPreferences("tracker.downloads", Context.MODE_PRIVATE);
    try {
      g = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(e);
    }
    f = g.versionName;
  }

  /**
   * Empty body: nothing is marked in d and no event is tracked, unlike Matomo's DownloadTracker,
   * which records the download.
   */
  public void a(Object baseEvent, Options options) {
  }

  public interface Options {
    class Empty implements Options {
    }
  }
}
