package events;

/** Posted on the EventBus after the cart changed. */
public class CartUpdatedEvent {
}
