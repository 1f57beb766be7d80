/*
 * A plain carrier with public fields. values is a raw list, so the types of its elements are not
 * checked.
 */
package app.searchfilter;

import java.util.ArrayList;

/** Posted on the event bus when values of a search filter are chosen: the filter's key and the chosen values. */
public class FilterSelectionEvent {
    public String filterKey;
    public ArrayList values;
}
