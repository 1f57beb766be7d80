/*
 * warning_icon equals R.drawable.warning_icon, the same value as IconResources.warning_icon.
 */
package resources;

/** The app's drawable resource ids (com.belrito.R) under the names callers here read. */
public final class Drawables {
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
}
