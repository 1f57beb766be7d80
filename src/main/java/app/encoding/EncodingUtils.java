/*
 * Looks up the look-ahead method once in the static block, and lookAhead then calls it for each
 * position; illegalCharacter always throws, naming the character and its hex code.
 */
package app.encoding;

import java.lang.reflect.Method;

/**
 * Data Matrix encoding helpers. The look-ahead that picks the next encoding (0 ASCII, 1 C40, 2 Text,
 * 3 X12, 4 EDIFACT, 5 Base 256) is the served ZXing HighLevelEncoder's, which keeps it
 * package-private.
 */
public final class EncodingUtils {
    private static final Method LOOK_AHEAD;

    static {
        try {
            LOOK_AHEAD = Class.forName("com.google.zxing.datamatrix.encoder.HighLevelEncoder")
                .getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            LOOK_AHEAD.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            // The class then fails to initialise, and every later use throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static int lookAhead(String msg, int startpos, int currentMode) {
        try {
            // A static method, so the receiver is null; an exception raised inside it arrives as
            // InvocationTargetException and is rethrown as IllegalStateException.
            return (Integer) LOOK_AHEAD.invoke(null, msg, startpos, currentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }
}
