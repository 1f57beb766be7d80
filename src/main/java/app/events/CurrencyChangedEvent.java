package app.events;

/** Posted on the EventBus after the shopper picked another currency. */
public class CurrencyChangedEvent {
}
