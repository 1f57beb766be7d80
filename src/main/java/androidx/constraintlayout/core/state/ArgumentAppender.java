/*
 * Appends first, both separators, then second to the builder, so "symbol", '}', ',', "unitSystem"
 * gives symbol},unitSystem.
 */
package androidx.constraintlayout.core.state;

public final class ArgumentAppender {
    public static void appendFields(StringBuilder builder, String first, char firstSeparator, char secondSeparator, String second) {
        builder.append(first);
        builder.append(firstSeparator);
        builder.append(secondSeparator);
        builder.append(second);
    }
}
