/*
 * Orders FilterItem objects by filterId, lower-casing both ids first, so ids that differ only in
 * letter case reach the delegate comparator as equal strings.
 */
package app.ui.handler;

import com.belrito.base.fragment.filters.FilterRatingTypeFragment;

import java.util.Comparator;

import search.result.FilterItem;

import sorting.Comparators;

public class CaseInsensitiveNameComparator implements Comparator {
    public CaseInsensitiveNameComparator(FilterRatingTypeFragment filterRatingTypeFragment) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be FilterItem instances with a non-null filterId, or the cast or
        // toLowerCase throws.
        return Comparators.create("", "").compare(((FilterItem) obj).filterId.toLowerCase(), ((FilterItem) obj2).filterId.toLowerCase());
    }
}
