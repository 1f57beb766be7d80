/*
 * A single no-argument method, so a lambda or method reference fits.
 */
package app.callbacks;

/** Told when the order of a finished checkout has been asked for (AnalyticsManager holds it, or null). */
public interface OrderStatusCallback {
    void onOrderLoaded();
}
