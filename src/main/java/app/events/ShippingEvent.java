/*
 * Immutable event; step is set once in the constructor and read by receivers.
 */
package app.events;

/** Tells the checkout steps that the shipping data changed; step names the screen that changed it. */
public class ShippingEvent {
    public final String step;

    public ShippingEvent(String step) {
        this.step = step;
    }
}
