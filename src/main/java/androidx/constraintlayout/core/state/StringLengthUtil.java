/*
 * Adds extra to the length of String.valueOf(text); a null text counts as "null", four characters.
 */
package androidx.constraintlayout.core.state;

public final class StringLengthUtil {
    public static int lengthPlus(String text, int extra) {
        int length = String.valueOf(text).length();
        return length + extra;
    }
}
