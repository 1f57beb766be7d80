package app.events;

/** Posted on the EventBus when the basket's checkout should be shown again. */
public class CartRefreshEvent {
}
