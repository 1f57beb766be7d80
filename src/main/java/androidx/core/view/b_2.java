/*
 * Writes value's toString through g_2.a, then the separator and nextField, so a query writer can
 * chain one field after another. value must not be null, because toString is called on it.
 */
package androidx.core.view;

import p9.g_2;

/**
 * The app's own query text helper (renamed under an AndroidX package): a value as a quoted
 * string, then a separator and the name of the next field.
 */
public final class b_2 {
    public static void a(Object value, StringBuilder sb, String separator, String nextField) {
        g_2.a(sb, value.toString());
        sb.append(separator).append(nextField);
    }
}
