/*
 * Mutable event holding the picked variant, null until assigned.
 */
package events;

import app.data.Collection3;

/** A variant was picked on the product screen. */
public class VariantSelectEvent {
    public Collection3 variant;
}
