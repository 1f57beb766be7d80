/*
 * Appends first, firstSep, second and secondSep to builder in that order, so ("a", '=', "b", '&')
 * adds "a=b&".
 */
package androidx.constraintlayout.core.state;

public final class l_2 {
    public static void a(StringBuilder builder, String first, char firstSep, String second, char secondSep) {
        builder.append(first);
        builder.append(firstSep);
        builder.append(second);
        builder.append(secondSep);
    }
}
