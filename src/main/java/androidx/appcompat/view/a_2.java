/*
 * Plain concatenation, so a null argument appears as the text "null".
 */
package androidx.appcompat.view;

/** Joins two strings (the query writers' argument error messages). */
public final class a_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
