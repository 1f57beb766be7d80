/*
 * Holds a single id, color_39, with the value of the R field it names.
 */
package res;

/** The app's color resource ids (com.belrito.R) under the names callers here read. */
public final class Colors {
    public static final int color_39 = com.belrito.R.color.color_39;
}
