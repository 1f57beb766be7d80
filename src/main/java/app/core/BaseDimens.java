/*
 * Re-exports two of the app's generated dimension resource ids as constants, so callers need not
 * import the generated R class.
 */
package app.core;

/** The app's dimension resource ids (com.belrito.R) under the names callers here read. */
public final class BaseDimens {
    public static final int base_add_to_cart_height = com.belrito.R.dimen.base_add_to_cart_height;
    public static final int base_toolbar_height = com.belrito.R.dimen.base_toolbar_height;
}
