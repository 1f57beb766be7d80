/*
 * Copies the multi_currency_text_change string id from R under its own name.
 */
package app.theme;

/** The app's string resource ids (com.belrito.R) under the names callers here read. */
public final class ThemeStrings {
    public static final int multi_currency_text_change = com.belrito.R.string.multi_currency_text_change;
}
