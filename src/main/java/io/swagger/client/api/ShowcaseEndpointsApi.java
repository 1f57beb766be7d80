/*
 * Fetches the home-screen showcases for a language through the shared ApiClient and delivers them
 * as a list of ShowcaseItemDto.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShowcaseItemDto;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Showcase blocks of the home screen.
 */
public class ShowcaseEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public ShowcaseEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Gets the showcases with their items in the given language. (GET /api/showcasesV3)
     */
    public void a(String lang, ApiCallback<List<ShowcaseItemDto>> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        // A null lang is dropped from the query, so the call goes to /api/showcasesV3 without a
        // language.
        query.put("lang", lang);
        // The TypeToken keeps the element type, so Gson fills the list with ShowcaseItemDto
        // objects, not generic maps.
        Type returnType = new TypeToken<List<ShowcaseItemDto>>() {}.getType();
        a.executeAsync(a.buildCall("/api/showcasesV3", "GET", query, null, null), returnType, callback);
    }
}
