package app.events;

/** Posted on the EventBus when the web checkout goes back to the cart, for the screen that owns it. */
public class CheckoutEvent {
}
