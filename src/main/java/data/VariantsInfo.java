/*
 * Mutable flag holder that stays false until the product screen sets it.
 */
package data;

/** What the product screen gathers over a product's variants: whether any carries an availability note. */
public class VariantsInfo {
    public boolean hasAvailabilityNote;
}
