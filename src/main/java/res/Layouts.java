/*
 * Holds two layout ids, each equal to the R.layout field it names, for setContentView or for
 * inflation.
 */
package res;

/** The app's layout resource ids (com.belrito.R) under the names callers here read. */
public final class Layouts {
    public static final int activity_choose_address = com.belrito.R.layout.activity_choose_address;
    public static final int item_product_theme5 = com.belrito.R.layout.item_product_theme5;
}
