/*
 * Plain pair of a country and its currency, read through the two getters.
 */
package app.data;

/** One entry of the multi-currency setting country_specific_defaults: a country and its default currency. */
public class CountryDefault {
    public String country;
    public String currency;

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }
}
