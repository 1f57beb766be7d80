/*
 * Appends first, the separator and second with nothing else, so "amount", ',', "currencyCode"
 * gives amount,currencyCode.
 */
package androidx.constraintlayout.core.state;

public final class PairAppender {
    public static void appendFields(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }
}
