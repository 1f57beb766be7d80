/*
 * Copies only the toolbar view id from R, under the same name.
 */
package app.res;

/** The app's id resource ids (com.belrito.R) under the names callers here read. */
public final class IdResources {
    public static final int toolbar = com.belrito.R.id.toolbar;
}
