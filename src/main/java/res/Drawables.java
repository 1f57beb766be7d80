/*
 * Each of the two constants equals the R drawable field it names, so either can be passed wherever
 * a drawable id is expected.
 */
package res;

/** The app's drawable resource ids (com.belrito.R) under the names callers here read. */
public final class Drawables {
    public static final int checkout_billing = com.belrito.R.drawable.checkout_billing;
    public static final int no_product_icon = com.belrito.R.drawable.no_product_icon;
}
