/*
 * Removes one preference key with apply; a key that is not there is simply left absent.
 */
package com.appsflyer.internal;

import android.content.SharedPreferences;

/** The app's own preferences helper (renamed under an SDK package): removes one key. */
public final class e_2 {
    public static void a(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
