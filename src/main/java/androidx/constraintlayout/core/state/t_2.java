/*
 * Appends prefix, middle, suffix and tail to builder in that order, so ('(', "a", ')', "b")
 * appends "(a)b".
 */
package androidx.constraintlayout.core.state;

public final class t_2 {
    public static void a(StringBuilder builder, char prefix, String middle, char suffix, String tail) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        builder.append(tail);
    }
}
