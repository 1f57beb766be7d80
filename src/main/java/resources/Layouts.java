/*
 * Holds one layout id, equal to R.layout.activity_main_tabbar_theme5, for inflation or
 * setContentView.
 */
package resources;

/** The app's layout resource ids (com.belrito.R) under the names callers here read. */
public final class Layouts {
    public static final int activity_main_tabbar_theme5 = com.belrito.R.layout.activity_main_tabbar_theme5;
}
