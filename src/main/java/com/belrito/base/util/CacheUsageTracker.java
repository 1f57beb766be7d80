/*
 * Keeps one process-wide map of fallback counts, created lazily under the class lock. Each
 * logCacheUsage call increases its step's count and writes an info line to the log.
 */
package com.belrito.base.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Counts how often a start step fell back to its cached copy, per step name. */
public final class CacheUsageTracker {
    private static CacheUsageTracker instance;
    public final Map<String, Integer> usage = new HashMap<>();

    public static synchronized CacheUsageTracker getInstance() {
        if (instance == null) {
            instance = new CacheUsageTracker();
        }
        return instance;
    }

    public synchronized void logCacheUsage(String key) {
        Integer count = usage.get(key);
        // A key seen for the first time starts at 1, so the second call for it leaves 2.
        usage.put(key, count == null ? 1 : count + 1);
        Log.i("CacheUsage", key + " from cache");
    }
}
