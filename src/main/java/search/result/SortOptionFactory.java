/*
 * The option returned last is never added unless it is passed in again, so the caller must hand
 * over the final entry itself.
 */
package search.result;

import java.util.List;

import app.data.ProductSortOption;

/** Builds the chain of sort options a search provider offers. */
public class SortOptionFactory {

    /** Appends the finished option to the list and returns a fresh one for the next entry. */
    public static ProductSortOption addAndCreateNext(List<ProductSortOption> options, ProductSortOption done) {
        options.add(done);
        return new ProductSortOption();
    }
}
