/*
 * Handles the API response to a product review creation request and reports the outcome to a
 * ResultCallback as true or false. On failure, the request body, the review endpoint path and the
 * product id go to ErrorReporter before the callback fires. On success, an analytics event is
 * logged first when analytics is enabled in AppConfig. The two progress methods do nothing.
 */
package app.bootstrap;

import analytics.AnalyticsClient;

import com.appsflyer.internal.i_2;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.data.AppConfig;

public class CreateReviewCallback implements ApiCallback {
    public final ResultCallback callback;
    public final CreateProductReviewRequest request;
    /**
     * productId goes into error reports, while productIdRaw is converted to a numeric id for the
     * analytics event.
     */
    public final String productId;
    public final String productIdRaw;

    public CreateReviewCallback(CreateProductReviewRequest createProductReviewRequest, String productId, ResultCallback resultCallback, String productIdRaw) {
        this.request = createProductReviewRequest;
        this.productId = productId;
        this.callback = resultCallback;
        this.productIdRaw = productIdRaw;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        ErrorReporter.reportFailedRequest(this.request, apiException, "Retailo", "/api/integration/productReview", this.productId);
        this.callback.onResult(false);
    }

    @Override
    public void b(long bytesTransferred, long contentLength, boolean done) {
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map map) {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        String rawId = this.productIdRaw;
        Objects.requireNonNull(analyticsManager);
        EventTracker eventTracker = EventTracker.getInstance();
        // The conversion happens even when analytics is off; the resulting id goes into the
        // review_create event alongside entity set to product.
        String shortId = AppUtils.getNumericId(rawId);
        Objects.requireNonNull(eventTracker);
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            HashMap eventParams = i_2.a("entity", "product", "id", shortId);
            AnalyticsClient.getInstance().logEvent("review_create", eventParams);
        }
        // The callback fires only after logEvent has returned, so event logging always precedes
        // the success signal.
        this.callback.onResult(true);
    }

    @Override
    public void d(long bytesTransferred, long contentLength, boolean done) {
    }
}
