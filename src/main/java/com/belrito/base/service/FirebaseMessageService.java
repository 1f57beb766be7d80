/*
 * Runs two separate flows on the app's push messages. onNewToken builds an authenticate request
 * for this shop and the new token, then sends it with AuthenticateCallback. onMessageReceived
 * first reports delivery when the data names a notification. It then always builds a launch intent
 * from the data map and hands title, body, intent and image to NotificationHelper. Both requests
 * use the application's shared apiClient and a fresh random request id.
 */
package com.belrito.base.service;

import android.content.Intent;
import android.text.TextUtils;

import app.callbacks.NotificationHelper;

import app.bootstrap.AuthenticateCallback;
import app.bootstrap.DeliveredNotificationCallback;
import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.belrito.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.model.AuthenticateDto;

import java.util.Map;
import java.util.UUID;

/**
 * The app's push service: a new push token authenticates this device with the backend again
 * (AuthenticateCallback keeps the session token); a push that carries a notification id is
 * reported delivered, and each push becomes a notification (title, text and an optional image)
 * whose tap starts the app with the push's data as the launch extras.
 */
public class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        AuthenticateDto body = new AuthenticateDto();
        // The body is filled from the shop_domain string resource, the LIVE environment and the
        // new token, and the same body object is handed to the callback.
        body.a(getString(R.string.shop_domain));
        body.b(AuthenticateDto.EnvironmentEnum.LIVE);
        body.c(token);
        AuthenticationEndpointsApi api = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
        // A new random id per request goes both into the request-id header and into the callback,
        // so the callback gets the id that went with this call.
        String key = UUID.randomUUID().toString();
        api.a.b.put("x-shopney-request-id", key);
        try {
            // Any exception while sending is dropped, and there is no retry here.
            api.b(body, new AuthenticateCallback(this, body, key));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String notificationId = data.get("notificationId");
        // A missing or empty notificationId skips only the delivery report; the notification is
        // still shown.
        if (!TextUtils.isEmpty(notificationId)) {
            NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.l(BelritoApplication.instance.authToken);
            // This request gets its own fresh id in the header and in
            // DeliveredNotificationCallback, as in onNewToken.
            String key = UUID.randomUUID().toString();
            api.a.b.put("x-shopney-request-id", key);
            try {
                api.b(notificationId, new DeliveredNotificationCallback(api, key));
            } catch (Exception ignored) {
            }
        }
        Intent open = new Intent(this, LaunchActivity.class).putExtra("pushEnabled", true);
        // Every data pair becomes a string extra after pushEnabled is set; e.g. {title: Sale,
        // productId: 12} adds both extras next to pushEnabled=true.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        // Title, body and image are read straight from the data map, so an absent key passes null
        // to NotificationHelper.
        new NotificationHelper(this).showNotification(data.get("title"), data.get("body"), open, data.get("image"));
    }
}
