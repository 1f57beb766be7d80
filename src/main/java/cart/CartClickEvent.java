package cart;

/** Posted on the EventBus when a cart button was tapped; the tab bar opens the basket. */
public class CartClickEvent {
}
