/*
 * One map, created lazily and shared by the whole process, stores values by key; put and get work
 * on single entries, and setData swaps the whole content.
 */
package com.belrito.base.util;

import java.util.HashMap;
import java.util.Map;

/** Hands large objects to the next screen by key instead of through the Intent. */
public final class DataHolder {
    private static DataHolder instance;
    private final Map<String, Object> data = new HashMap<>();

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    public void put(String key, Object value) {
        // A second put with the same key replaces the earlier value, and get returns null for a
        // key that was never put.
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    /** Replaces everything held by the given objects; null drops them all. */
    public void setData(Map<String, Object> values) {
        data.clear();
        if (values != null) {
            data.putAll(values);
        }
    }
}
