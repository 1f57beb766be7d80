/*
 * Receives the result of a paginated product review request and passes it to a ResultCallback as a
 * success flag, with the response on success. The stored product id, page and sort key are only
 * used to describe a failed request when it is reported.
 */
package app.bootstrap;

import app.data.ReviewSortKey;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewResponseWrapper;

import java.util.Map;

public class ProductReviewCallback implements ApiCallback {

    public final String shopifyProductId;
    public final int page;
    public final ReviewSortKey sortKey;
    public final String tag;
    public final ResultCallback callback;

    public ProductReviewCallback(String shopifyProductId,
                                 int page,
                                 ReviewSortKey sortKey,
                                 String tag,
                                 ResultCallback callback) {
        this.shopifyProductId = shopifyProductId;
        this.page = page;
        this.sortKey = sortKey;
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * Receives the ApiException, reports the request description, the error, a source label, the
     * endpoint path and the tag, then signals false.
     */
    @Override
    public void a(ApiException e, int i, Map map) {
        // For id 42 and page 2 the description starts shopifyProductId:42, page2,sortKey and ends
        // with sortKey's string form; no separator follows page or sortKey.
        ErrorReporter.reportFailedRequest(
                "shopifyProductId:" + shopifyProductId + ", page" + page + ",sortKey" + sortKey,
                e, "Shopney", "/api/integration/productReviewPaginated", tag);

        callback.onResult(false);
    }

    /**
     * Left empty, so these calls have no effect.
     */
    @Override
    public void b(long l, long l1, boolean b) {

    }

    /**
     * A null response counts as failure, and any non-null object must be a
     * ProductReviewResponseWrapper or the cast throws.
     */
    @Override
    public void c(Object o, int i, Map map) {
        ProductReviewResponseWrapper result = (ProductReviewResponseWrapper) o;
        if (result != null) {
            callback.onResult(true, result);
        }
        else {
            callback.onResult(false);
        }
    }

    @Override
    public void d(long l, long l1, boolean b) {

    }
}
