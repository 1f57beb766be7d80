/*
 * Serializable description of one offered currency: its code, the countries that start in it and
 * its rounding rules.
 */
package app.data;

import java.util.List;

/** A currency the shop offers, with the rules that round converted prices. */
public class Currency implements java.io.Serializable {
    public String code;
    /**
     * Nested Country and RoundingRule are Serializable as well, since serializing a Currency also
     * writes the objects held in these lists.
     */
    public List<RoundingRule> roundingRules;
    /** The countries whose shoppers start in this currency. */
    public List<Country> countries;

    public String getCode() { return code; }

    public List<Country> getCountries() { return countries; }

    /** A country by its ISO code. */
    public static class Country implements java.io.Serializable {
        public String code;

        public String getCode() { return code; }
    }

    /** Rounds a price's fraction in (min, max) to roundedValue. */
    public static class RoundingRule implements java.io.Serializable {
        public double min, max, roundedValue;
        /**
         * Boxed, so it may be null, unlike the three primitive bounds.
         */
        public Integer decimals;

        public double getMin() { return min; }
        public double getMax() { return max; }
        public double getRoundedValue() { return roundedValue; }
        public Integer getDecimals() { return decimals; }
    }
}
