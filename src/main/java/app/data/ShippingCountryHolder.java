/*
 * One static value per process, null until a screen sets it.
 */
package app.data;

/** The country code last chosen on the shipping form, for the other screens. */
public class ShippingCountryHolder {
    public static String countryCode;
}
