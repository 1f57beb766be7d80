/*
 * One mutable static int shared across the process; the class cannot be instantiated.
 */
package app.callbacks;

/** Query mode read by the Storefront query writers before they write a selection. */
public final class QueryConfig {
    public static int mode;

    private QueryConfig() {
    }
}
