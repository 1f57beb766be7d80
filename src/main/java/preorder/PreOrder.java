/*
 * Holds a pre-order as Gson fills it from JSON. There are no setters, so rules, matchType and
 * metafield keep their parsed values, and any of them is null when its key is missing.
 */
package preorder;

import java.util.ArrayList;

import rule.PreOrderRule;

/**
 * One pre-order offer of the pre-order app's settings (parsed from its JSON): it applies to the
 * products its rules match, all of them ("ALL") or any one, as matchType says.
 */
public class PreOrder {
    private ArrayList<PreOrderRule> rules;
    private String matchType;
    private PreOrderRule.Metafield metafield;

    public ArrayList<PreOrderRule> getRules() {
        return rules;
    }

    public String getMatchType() {
        return matchType;
    }

    /** The metafield the pre-order itself reads (its date or note), if any. */
    public PreOrderRule.Metafield getMetafield() {
        return metafield;
    }

    /**
     * Returns the very list that getRules returns, not a filtered copy, so a change made through
     * either one shows in both.
     */
    public ArrayList<PreOrderRule> getMetafieldRefs() {
        return getRules();
    }
}
