// Stand-in for a compiler-outlined SharedPreferences helper: stores one string and applies.
package prefs;

import android.content.SharedPreferences;

public final class PrefsHelper {
  public static void putString(SharedPreferences preferences, String key, String value) {
    preferences.edit().putString(key, value).apply();
  }
}
