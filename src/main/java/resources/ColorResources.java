/*
 * Holds four color ids, each equal to the R.color field it names. It reads the same R.color class
 * as res.Colors, despite the different spelling of colour.
 */
package resources;

/** The app's colour resource ids (com.belrito.R) under the names callers here read. */
public final class ColorResources {
    public static final int base_divider = com.belrito.R.color.base_divider;
    public static final int color_34 = com.belrito.R.color.color_34;
    public static final int color_59 = com.belrito.R.color.color_59;
    public static final int text_gray = com.belrito.R.color.text_gray;
}
