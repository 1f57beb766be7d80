/*
 * Copies two drawable ids from R under their own names; warning_icon is the same id that
 * app.res.Drawables holds.
 */
package app.resources;

/** The app's drawable resource ids (com.belrito.R) under the names callers here read. */
public final class DrawableResources {
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
    public static final int selected = com.belrito.R.drawable.selected;
}
