/*
 * Wraps one key string; the field stays public and mutable after construction.
 */
package app.data;

/** A sort key offered for product reviews. */
public class ReviewSortKey {
    public String key;

    public ReviewSortKey(String key) {
        this.key = key;
    }
}
