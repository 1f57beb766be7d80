/*
 * Holds the sort key in a and the reverse flag in i, both set by the constructor.
 */
package app.data;

import com.shopify.buy3.b_2.f9_2;

/** A collection's product sort key and whether it runs in reverse. */
public class SortSelection {
    public f9_2 a;
    public boolean i;

    public SortSelection(f9_2 sortKey, boolean reverse) {
        a = sortKey;
        i = reverse;
    }
}
