/*
 * Writes one string preference with apply, which changes the in-memory value at once and writes to
 * disk later.
 */
package com.appsflyer.internal;

import android.content.SharedPreferences;

/** The app's own preferences helper (renamed under an SDK package): stores one string. */
public final class d_2 {
    public static void a(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
