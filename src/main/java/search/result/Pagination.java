/*
 * Public fields only; Java defaults leave every number at 0 and hasNextPage false until they are
 * set.
 */
package search.result;

/** The paging of a search result: pages are 1-based. */
public class Pagination {
    public int currentPage;
    public int previousPage;
    public int totalPages;
    public boolean hasNextPage;
}
