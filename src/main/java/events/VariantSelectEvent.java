package events;

import data.ProductVariant;

/** A variant was picked on the product screen. */
public class VariantSelectEvent {
    public ProductVariant variant;
}
