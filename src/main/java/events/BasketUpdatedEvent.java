package events;

/** Posted on the EventBus after lines were added to the basket. */
public class BasketUpdatedEvent {
}
