/*
 * Sends one currency-conversion request through the shared ApiClient and hands the parsed
 * CurrencyRateResponseDto to the callback.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;

import java.lang.reflect.Type;

/**
 * Currency rates.
 */
public class LocationEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public LocationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Converts an amount from one currency to another. (POST /api/location/currency/rate)
     */
    public void a(CurrencyRateDto body, ApiCallback<CurrencyRateResponseDto> callback) throws ApiException {
        Type returnType = CurrencyRateResponseDto.class;
        // A non-2xx answer or unreadable JSON goes to onFailure instead, carrying the status code
        // and, for HTTP errors, the body.
        a.executeAsync(a.buildCall("/api/location/currency/rate", "POST", null, null, body), returnType, callback);
    }
}
