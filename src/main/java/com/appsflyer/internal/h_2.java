/*
 * Returns a fresh, mutable HashMap holding one entry, so the caller may keep adding to it.
 */
package com.appsflyer.internal;

import java.util.HashMap;

/** The app's own map builder (renamed under an SDK package): one key and value in a new HashMap. */
public final class h_2 {
    public static HashMap<String, String> a(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
