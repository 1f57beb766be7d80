// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// reads: the installation's persistent id, made and stored on the first run, which is then a new installation.
package app.session;

import android.content.SharedPreferences;

import java.util.UUID;

public class PreferenceStore {
  public final String persistentId;
  public boolean newInstallation;

  public PreferenceStore(SharedPreferences prefs) {
    String id = prefs.getString("pid", null);
    newInstallation = id == null;
    if (newInstallation) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString("pid", id).apply();
    }
    persistentId = id;
  }
}
