/*
 * Reads pages of notifications and reports read and delivered states through the shared ApiClient.
 * The two state reports are PUTs whose result is always null.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;

import io.swagger.client.model.NotificationListPaginatedDto;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Push notifications.
 */
public class NotificationEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public NotificationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Marks a notification as read. (PUT /api/notification/read/{notificationId})
     */
    public void d(String notificationId, ApiCallback<Void> callback) throws ApiException {
        Type returnType = null;
        // The id is joined into the path as text, so a null id becomes the literal path segment
        // null; with no body given, buildCall sends an empty JSON body for the PUT.
        a.executeAsync(a.buildCall("/api/notification/read/" + notificationId, "PUT", null, null, null), returnType, callback);
    }

    /**
     * Gets one page of the notifications sent to this app. (GET /api/notification/list)
     */
    public void c(Integer page, Integer size, ApiCallback<?> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        // Null page or size values are left out of the query by buildCall.
        query.put("page", page);
        query.put("size", size);
        a.executeAsync(a.buildCall("/api/notification/list", "GET", query, null, null), NotificationListPaginatedDto.class, callback);
    }

    /**
     * Reports a notification delivered to this device. (PUT /api/notification/delivered/{notificationId})
     */
    public void b(String notificationId, ApiCallback<Void> callback) throws ApiException {
        // Passes null as the return type, so success carries no result.
        a.executeAsync(a.buildCall("/api/notification/delivered/" + notificationId, "PUT", null, null, null), null, callback);
    }
}
