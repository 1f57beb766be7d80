package app.data;

import java.util.List;

/** A currency the shop offers, with the rules that round converted prices. */
public class Currency implements java.io.Serializable {
    public String code;
    public List<RoundingRule> roundingRules;

    public String getCode() { return code; }

    /** Rounds a price's fraction in (min, max) to roundedValue. */
    public static class RoundingRule {
        public double min, max, roundedValue;
        public Integer decimals;

        public double getMin() { return min; }
        public double getMax() { return max; }
        public double getRoundedValue() { return roundedValue; }
        public Integer getDecimals() { return decimals; }
    }
}
