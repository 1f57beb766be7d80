/*
 * Copies the currencyTv view id from R under its own name.
 */
package app.theme;

/** The app's id resource ids (com.belrito.R) under the names callers here read. */
public final class ThemeIds {
    public static final int currencyTv = com.belrito.R.id.currencyTv;
}
