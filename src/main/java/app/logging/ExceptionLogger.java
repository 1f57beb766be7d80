/*
 * Hands the tag and the exception's message, then the attempt count, to two successive calls on
 * the supplied logger.
 */
package app.logging;

import com.uxcam.internals.gc_2;

public final class ExceptionLogger {

    public static void logError(Exception e, gc_2 logger, String tag, int attempts) {
        logger.a(tag, e.getMessage());
        logger.a(attempts);
    }
}
