/*
 * Copies the base_indicator colour id from R under its own name.
 */
package app.theme;

/** The app's color resource ids (com.belrito.R) under the names callers here read. */
public final class ThemeColors {
    public static final int base_indicator = com.belrito.R.color.base_indicator;
}
