package com.belrito;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.UUID;

import app.bootstrap.DeliveredNotificationCallback;
import app.callbacks.NotificationHelper;
import io.swagger.client.ApiException;
import io.swagger.client.api.NotificationEndpointsApi;

/**
 * Receives the app's pushes: a push with a notification id is reported delivered to the app's
 * backend, and each becomes a notification (title, text and an optional image) whose tap starts
 * the app with the push's data as the launch extras (product, category, notification id).
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String notificationId = data.get("notificationId");
        if (!TextUtils.isEmpty(notificationId)) {
            NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            String key = UUID.randomUUID().toString();
            api.a.b.put("x-shopney-request-id", key);
            try {
                api.b(notificationId, new DeliveredNotificationCallback(api, key));
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
        Intent open = new Intent(this, LaunchActivity.class).putExtra("pushEnabled", true);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        new NotificationHelper(this).showNotification(data.get("title"), data.get("body"), open, data.get("image"));
    }
}
