/*
 * Six review and product-customizing requests built on the shared ApiClient. Methods that pass a
 * null return type get a null result on success. The others get a Gson-parsed summary, page
 * wrapper or string list. The wildcard callbacks let executeAsync bind its type parameter to
 * whatever the caller's callback declares.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.ProductReviewResponseWrapper;
import io.swagger.client.model.VoteReviewRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product reviews and product customizing.
 */
public class IntegrationEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Creates a product review. (POST /api/integration/productReview) The callback is typed with a
     * wildcard because the Kotlin callers hand in a callback that implements the raw interface.
     */
    public void a(CreateProductReviewRequest body, ApiCallback<?> callback) throws ApiException {
        Type returnType = null;
        // With no return type, success means only a 2xx status, and the result handed over is
        // null.
        a.executeAsync(a.buildCall("/api/integration/productReview", "POST", null, null, body), returnType, callback);
    }

    /**
     * Gets the average rating and review count of a product. (GET /api/integration/productReviewSummary)
     * Wildcard callback for the same reason as {@link #a}.
     */
    public void c(String shopifyProductId, ApiCallback<?> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        // A null product id is dropped from the query by buildCall, so the request then has no
        // product filter.
        query.put("shopifyProductId", shopifyProductId);
        Type returnType = ProductReviewSummaryDto.class;
        a.executeAsync(a.buildCall("/api/integration/productReviewSummary", "GET", query, null, null), returnType, callback);
    }

    /**
     * Enables a product for customizing. (POST /api/integration/mobileZakekeEnableById)
     */
    public void d(ProductToEnableByIdDto body, ApiCallback<Void> callback) throws ApiException {
        Type returnType = null;
        a.executeAsync(a.buildCall("/api/integration/mobileZakekeEnableById", "POST", null, null, body), returnType, callback);
    }

    /**
     * Gets the sort options of product reviews. (GET /api/integration/productReview/sortOptions)
     */
    public void f(ApiCallback<List<String>> callback) throws ApiException {
        // The TypeToken keeps List<String> intact for Gson, which erasure would otherwise reduce
        // to a raw List.
        Type returnType = new TypeToken<List<String>>() {}.getType();
        a.executeAsync(a.buildCall("/api/integration/productReview/sortOptions", "GET", null, null, null), returnType, callback);
    }

    /**
     * Gets one page of a product's reviews in the given sort order. (GET /api/integration/productReviewPaginated)
     */
    public void b(String shopifyProductId, Integer page, String sortKey, ApiCallback<?> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        query.put("shopifyProductId", shopifyProductId);
        // A null page is dropped from the query just like any other null value.
        query.put("page", page);
        // buildCall drops null values too, so the outcome is the same with or without this check;
        // for example, product "p1", page 2 and no sort key give shopifyProductId=p1&page=2 in map
        // order.
        if (sortKey != null) {
            query.put("sortKey", sortKey);
        }
        Type returnType = ProductReviewResponseWrapper.class;
        a.executeAsync(a.buildCall("/api/integration/productReviewPaginated", "GET", query, null, null), returnType, callback);
    }

    /**
     * Votes a review helpful (up) or not. (POST /api/integration/productReviewVoteUp)
     */
    public void e(VoteReviewRequest body, ApiCallback<?> callback) throws ApiException {
        Type returnType = null;
        // POST with no return type, so onSuccess receives null whatever the answer body holds.
        a.executeAsync(a.buildCall("/api/integration/productReviewVoteUp", "POST", null, null, body), returnType, callback);
    }
}
