/*
 * Extends ShowcaseSection, so it also carries the section key and the product limit.
 */
package app.data;

/** The paged product query of one showcase block: collection id (a), type (i) and sort (j). */
public class ShowcaseDetailRequest extends ShowcaseSection {
    public String a;
    public int i;
    public SortSelection j;
}
