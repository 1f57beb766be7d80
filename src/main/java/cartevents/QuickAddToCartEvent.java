package cartevents;

/** Posted when quick add was tapped on the product screen: one unit of the first variant is added. */
public class QuickAddToCartEvent {
}
