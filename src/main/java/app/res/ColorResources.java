/*
 * Each constant copies the id of the colour resource with the same name from the generated R
 * class.
 */
package app.res;

/** The app's colour resource ids (com.belrito.R) under the names callers here read. */
public final class ColorResources {
    public static final int base_gray_text_color = com.belrito.R.color.base_gray_text_color;
    public static final int color_27 = com.belrito.R.color.color_27;
}
