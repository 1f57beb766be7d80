/*
 * Builds on h_2.a; when both keys are equal, the second value replaces the first and the map holds
 * one entry.
 */
package com.appsflyer.internal;

import java.util.HashMap;

/** The app's own map builder (renamed under an SDK package): two keys and values in a new HashMap. */
public final class i_2 {
    public static HashMap<String, String> a(String key, String value, String key2, String value2) {
        HashMap<String, String> map = h_2.a(key, value);
        map.put(key2, value2);
        return map;
    }
}
