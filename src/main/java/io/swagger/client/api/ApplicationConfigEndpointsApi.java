/*
 * Wraps four configuration endpoints. Each method builds its request on the shared ApiClient and
 * returns at once, and the result arrives later on the callback. The fields a and apiClient hold
 * the same client.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CustomerInfoRequestDto;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.MultiStoreDto;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Initial configuration, languages and account deletion.
 */
public class ApplicationConfigEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public ApplicationConfigEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Gets the initial configuration of the app in the given language. (GET /api/config/initialData)
     */
    public void d(String acceptLanguage, ApiCallback<InitialDataConfigDto> callback) throws ApiException {
        Map<String, String> headers = new HashMap<>();
        // A null language is dropped by buildCall, so the request then goes without
        // Accept-Language.
        headers.put("Accept-Language", acceptLanguage);
        Type returnType = InitialDataConfigDto.class;
        a.executeAsync(a.buildCall("/api/config/initialData", "GET", null, headers, null), returnType, callback);
    }

    /**
     * Gets the languages the app offers. (GET /api/config/locales)
     */
    public void c(ApiCallback<List<String>> callback) throws ApiException {
        // The TypeToken keeps the element type that erasure would lose, so Gson builds a list of
        // String rather than of raw parsed values.
        Type returnType = new TypeToken<List<String>>() {}.getType();
        a.executeAsync(a.buildCall("/api/config/locales", "GET", null, null, null), returnType, callback);
    }

    /**
     * Deletes the account of a customer. (POST /api/config/deleteAccount)
     */
    public void b(CustomerInfoRequestDto body, ApiCallback<Void> callback) throws ApiException {
        // No return type, so onSuccess always receives null and only the status code matters.
        Type returnType = null;
        a.executeAsync(a.buildCall("/api/config/deleteAccount", "POST", null, null, body), returnType, callback);
    }

    /**
     * Gets the stores of the authenticated multi-store account. (GET /api/config/multiStores)
     */
    public void e(ApiCallback<List<MultiStoreDto>> callback) throws ApiException {
        // Needs the access token set on the shared client first; without it no Authorization
        // header is sent.
        Type returnType = new TypeToken<List<MultiStoreDto>>() {}.getType();
        a.executeAsync(a.buildCall("/api/config/multiStores", "GET", null, null, null), returnType, callback);
    }
}
