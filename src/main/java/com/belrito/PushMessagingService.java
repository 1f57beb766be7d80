package com.belrito;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.callbacks.NotificationHelper;

/**
 * Receives the app's pushes: each becomes a notification (title, text and an optional image)
 * whose tap starts the app with the push's data as the launch extras (product, category,
 * notification id), which the start hands on to the first screen.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Intent open = new Intent(this, LaunchActivity.class).putExtra("pushEnabled", true);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        new NotificationHelper(this).showNotification(data.get("title"), data.get("body"), open, data.get("image"));
    }
}
