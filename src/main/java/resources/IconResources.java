/*
 * Holds the same single id as resources.Drawables.warning_icon, since both read
 * R.drawable.warning_icon.
 */
package resources;

/** The app's drawable resource ids (com.belrito.R) under the names the shipping alerts read. */
public final class IconResources {
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
}
