// Stand-in for UXCam's internal logger (scrambled com.uxcam.internals.gc_2): writes to the Android log.
package com.uxcam.internals;

import android.util.Log;

public class gc_2 {
    private String tag = "UXCam";

    public void a(String tag, String message) {
        this.tag = tag;
        Log.e(tag, String.valueOf(message));
    }

    public void a(int attempts) {
        Log.e(tag, "attempts: " + attempts);
    }
}
