/*
 * instance is one shared static slot; value and decimals are plain mutable fields.
 */
package app.data;

/** A price after rounding, with the decimals to show. */
public class RoundedPrice {
    public static RoundedPrice instance;
    public double value;
    public int decimals;
}
