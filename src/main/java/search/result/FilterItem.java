/*
 * Plain public fields with no logic. count stays 0 and both booleans stay false unless whoever
 * builds the item sets them, and key, namespace and colorCode stay null for filters that don't
 * carry them.
 */
package search.result;

/**
 * One selectable value of a search filter: filterId names the filter (the field the search
 * provider or the Storefront filters by, e.g. "filter.v.price"), value is what is sent, label what
 * is shown, count how many products have it. Option and metafield filters also carry their key
 * and namespace.
 */
public class FilterItem {
    public String filterId;
    public String type;
    public String value;
    public String label;
    public int count;
    public String key;
    public String namespace;
    public String colorCode;
    public boolean exactRating;
    public boolean hierarchyParent;
}
