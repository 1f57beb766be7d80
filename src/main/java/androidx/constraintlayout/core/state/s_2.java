/*
 * Wraps value between prefix and suffix in builder, so ('[', "x", ']') appends "[x]".
 */
package androidx.constraintlayout.core.state;

public final class s_2 {
    public static void a(StringBuilder builder, char prefix, String value, char suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }
}
