/*
 * Copies the warning icon id from R; Drawables and app.resources.DrawableResources hold the same
 * id.
 */
package app.res;

/** The app's drawable resource ids (com.belrito.R) under the names the shipping step reads. */
public final class DrawableResources {
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
}
