/*
 * Copies the recommendedLy view id from R under its own name.
 */
package app.themeres;

/** The app's id resource ids (com.belrito.R) under the names callers here read. */
public final class Ids {
    public static final int recommendedLy = com.belrito.R.id.recommendedLy;
}
