/*
 * Reads a visitor's chats and posts messages, building each request on the shared ApiClient.
 * Results arrive on the callback as a parsed list of Chat or as one Message.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chats of visitors with the shop.
 */
public class ChatEndpointsApi {
    public final ApiClient a;
    public final ApiClient apiClient;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
        this.apiClient = apiClient;
    }

    /**
     * Lists the chats of a visitor; null filters are left out. (GET /api/chats)
     */
    public void listChatsAsync(String deviceId, String itemId, String status, String type, String updateDate, String visitorId, ApiCallback<List<Chat>> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        // Every filter is put even when null, since buildCall drops null query values; passing
        // only visitorId "v1" gives /api/chats?visitorId=v1.
        query.put("deviceId", deviceId);
        query.put("itemId", itemId);
        query.put("status", status);
        query.put("type", type);
        query.put("updateDate", updateDate);
        query.put("visitorId", visitorId);
        Type returnType = new TypeToken<List<Chat>>() {}.getType();
        a.executeAsync(a.buildCall("/api/chats", "GET", query, null, null), returnType, callback);
    }

    /**
     * Sends a visitor's message to its chat, or to a new chat of the visitor when chatId is null;
     * the answer is the message as kept. (POST /api/messages)
     */
    public void sendMessageAsync(String chatId, String visitorId, String deviceId, String text, String type, String productId, ApiCallback<Message> callback) throws ApiException {
        // The fields go in a map that Gson writes as one JSON object, so the keys here are the
        // names the server receives.
        Map<String, Object> body = new HashMap<>();
        body.put("chatId", chatId);
        body.put("visitorId", visitorId);
        body.put("deviceId", deviceId);
        body.put("text", text);
        body.put("type", type);
        body.put("productId", productId);
        // POST always has a body here, so the empty-body fallback in buildCall is not used.
        a.executeAsync(a.buildCall("/api/messages", "POST", null, null, body), Message.class, callback);
    }
}
