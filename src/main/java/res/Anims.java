/*
 * fade_in comes from the platform's android.R, while slide_out_left comes from the app's own R.
 */
package res;

/** The animation resource ids under the names callers here read. */
public final class Anims {
    public static final int fade_in = android.R.anim.fade_in;
    public static final int slide_out_left = com.belrito.R.anim.slide_out_left;
}
