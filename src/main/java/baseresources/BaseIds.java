/*
 * Copies two view ids from R, container and item_img, under their own names.
 */
package baseresources;

/** The app's id resource ids (com.belrito.R) under the names callers here read. */
public final class BaseIds {
    public static final int container = com.belrito.R.id.container;
    public static final int item_img = com.belrito.R.id.item_img;
}
