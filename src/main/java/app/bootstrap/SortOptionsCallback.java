/*
 * Converts the API response that lists a product's review sort options into ReviewSortKey objects
 * for a ResultCallback. A failure is reported with an empty message and the product id, then
 * signalled as false with the exception and status code as extra arguments. The two progress
 * methods do nothing.
 */
package app.bootstrap;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.data.ReviewSortKey;

public class SortOptionsCallback implements ApiCallback {
    public final ResultCallback callback;
    public final String productId;

    public SortOptionsCallback(String productId, ResultCallback resultCallback) {
        this.productId = productId;
        this.callback = resultCallback;
    }

    @Override // io.swagger.client.ApiCallback
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        ErrorReporter.reportFailedRequest("", apiException, "Retailo", "/api/integration/productReview/sortOptions", this.productId);
        this.callback.onResult(false, apiException, Integer.valueOf(statusCode));
    }

    @Override // io.swagger.client.ApiCallback
    public void onUploadProgress(long bytesTransferred, long contentLength, boolean done) {
    }

    @Override // io.swagger.client.ApiCallback
    public void onSuccess(Object result, int statusCode, Map map) {
        List list = (List) result;
        ArrayList sortKeys = new ArrayList();
        // A null or empty body still counts as success and yields an empty list; two strings in
        // the body give two ReviewSortKey objects in the same order.
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                sortKeys.add(new ReviewSortKey((String) it.next()));
            }
        }
        this.callback.onResult(true, sortKeys);
    }

    @Override // io.swagger.client.ApiCallback
    public void onDownloadProgress(long bytesTransferred, long contentLength, boolean done) {
    }
}
