package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;

import java.lang.reflect.Type;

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
        a.executeAsync(a.buildCall("/api/notification/read/" + notificationId, "PUT", null, null, null), returnType, callback);
    }
}
