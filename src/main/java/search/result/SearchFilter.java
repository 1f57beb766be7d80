/*
 * Plain public fields. values starts as null, not as an empty list, so a filter built without
 * values needs a null check before iterating, and the booleans default to false.
 */
package search.result;

import java.util.ArrayList;

/**
 * One filter of a search result (a Searchspring facet, a Boost option or bucket, a Storefront
 * filter): filterId names it, values are its selectable values, selectType "single" or "multiple".
 */
public class SearchFilter {
    public String filterId;
    public String filterType;
    public String displayType;
    public String selectType;
    public String label;
    public String prefix;
    public String hierarchyDelimiter;
    public boolean active;
    public boolean showExactRating;
    public boolean uppercaseValues;
    public ArrayList<FilterItem> values;
}
