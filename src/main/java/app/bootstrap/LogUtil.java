/*
 * Appends an exception's message to a caller's builder and logs it at debug level.
 */
package app.bootstrap;

import android.util.Log;

public final class LogUtil {

    public static void logError(Exception e, StringBuilder errorMsg, String tag) {
        errorMsg.append(e.getMessage());
        Log.d(tag, errorMsg.toString());
    }
}
