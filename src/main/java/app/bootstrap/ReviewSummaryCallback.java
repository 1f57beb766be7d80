/*
 * Turns the API response for a product review summary into a FloatLongPair of rating and review
 * count for a ResultCallback. A failure is reported with the Shopify product id as the message and
 * with the product handle, then signalled as false. A success always signals true, even when the
 * body is null.
 */
package app.bootstrap;

import android.support.v4.media.e_2;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;

import java.util.Map;

import app.data.FloatLongPair;

public class ReviewSummaryCallback implements ApiCallback {
    public final ResultCallback callback;
    public final String productHandle;
    public final String shopifyProductId;

    public ReviewSummaryCallback(String shopifyProductId, String productHandle, ResultCallback resultCallback) {
        this.shopifyProductId = shopifyProductId;
        this.productHandle = productHandle;
        this.callback = resultCallback;
    }

    @Override // io.swagger.client.ApiCallback
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        // The report message is the label shopifyProductId: followed by the id.
        StringBuilder message = e_2.a("shopifyProductId:");
        message.append(this.shopifyProductId);
        ErrorReporter.reportFailedRequest(message.toString(), apiException, "Retailo", "/api/integration/productReviewSummary", this.productHandle);
        this.callback.onResult(false);
    }

    @Override // io.swagger.client.ApiCallback
    public void b(long bytesTransferred, long contentLength, boolean done) {
    }

    @Override // io.swagger.client.ApiCallback
    public void onSuccess(Object result, int statusCode, Map map) {
        ProductReviewSummaryDto productReviewSummaryDto = (ProductReviewSummaryDto) result;
        FloatLongPair summary = new FloatLongPair();
        // These zero defaults are what the callback receives when the response body is null.
        float defaultRating = 0.0f;
        summary.rating = 0.0f;
        summary.reviewCount = 0L;
        if (productReviewSummaryDto != null) {
            summary = new FloatLongPair();
            // A missing rating falls back to 0; for example, a summary whose a() is 4.5 and b() is
            // 12 yields rating 4.5f and reviewCount 12.
            summary.rating = productReviewSummaryDto.a() != null ? productReviewSummaryDto.a().floatValue() : defaultRating;
            summary.reviewCount = productReviewSummaryDto.b();
        }
        this.callback.onResult(true, summary);
    }

    @Override // io.swagger.client.ApiCallback
    public void d(long bytesTransferred, long contentLength, boolean done) {
    }
}
