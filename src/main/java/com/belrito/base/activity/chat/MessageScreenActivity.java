/*
 * Sends one typed message to the shop in two steps. send shows the progress view and starts an
 * authentication call, handing AuthenticateCallback this screen, the request and a fresh request
 * id. proceed reads the current input and messageType and passes them to sendMessage with the
 * current channelId. On success channelId is overwritten from the reply, the text is added to the
 * local list and the input is cleared; a failure at either step runs MessageScreenRunnable with 0.
 * The list shows only texts sent from this screen instance.
 */
package com.belrito.base.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import app.data.ShippingAddress;
import app.chat.listeners.AuthenticateCallback;
import app.chat.listeners.MessageScreenRunnable;
import app.chat.listeners.SentMessageRunnable;
import io.realm.n0_2;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.Message;


/**
 * A message to the shop (a question on a product, feedback, an account deletion request): the
 * typed text goes out once the app's backend session is renewed, then the sent message is
 * confirmed.
 */
public class MessageScreenActivity extends BelritoBaseActivity {
    /** The signed-in chat user, the channel messages go to and the type of the typed message. */
    public String userId, channelId, messageType;
    /** Where the screen was opened from (the intent's type) and the product asked about. */
    public String source, productId;
    public EditText messageInput;
    public RecyclerView recyclerView;
    public View loadingView;
    /**
     * The adapter is built with the activity, so its list starts empty for each new instance and
     * sent texts are not kept when the activity is recreated.
     */
    public final MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);
        source = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        // Every message from this screen is sent as text, which sendMessage upper-cases to TEXT.
        messageType = "text";
        messageInput = findViewById(R.id.messageInput);
        loadingView = findViewById(R.id.messageLoading);
        recyclerView = findViewById(R.id.messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The tap does not check the input, so an empty text still goes through send.
        findViewById(R.id.messageSend).setOnClickListener(v -> send());
    }

    /** Renews the backend session; AuthenticateCallback then sends the typed message, or shows the error. */
    public void send() {
        loadingView.setVisibility(View.VISIBLE);
        AuthenticationEndpointsApi api = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
        AuthenticateDto request = LineItemMapper.b(getString(R.string.shop_domain), AppUtils.isLiveBuild()
                ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW, AppUtils.getDeviceId());
        // A new random id is made for each send; it is stored under the request-id key and also
        // handed to AuthenticateCallback with the request.
        String key = UUID.randomUUID().toString();
        api.a.b.put("x-shopney-request-id", key);
        try {
            api.b(request, new AuthenticateCallback(this, request, key));
        } catch (ApiException e) {
            // A call that fails before it starts reports through the same MessageScreenRunnable as
            // a failed send, but runs it directly on the current thread.
            new MessageScreenRunnable(this, 0).run();
        }
    }

    /** Redraws the message list. */
    public void refreshMessages() {
        // Rebinds every row rather than only the appended one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the text to the channel on the backend (a new chat of the visitor when there is none yet); once
     * kept, it joins the screen's messages, the input empties and the sent message is confirmed.
     */
    public void sendMessage(String channelId, String text, String type) {
        ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
        api.apiClient.setAccessToken(BelritoApplication.instance.authToken);
        // The visitor is named by the email of the stored shipping address when there is one, else
        // by the email saved in preferences, else by the empty string.
        ShippingAddress customer = RealmStore.findFirstShippingAddress(n0_2.b0());
        String visitorId = customer == null ? BelritoApplication.instance.preferences.getString("email", "") : customer.getEmail();
        try {
            // Upper-casing with Locale.ROOT keeps locale rules such as the Turkish dotted i out of
            // the type, so "text" always becomes "TEXT". productId comes from the intent and is
            // null when none was given.
            api.sendMessageAsync(channelId, visitorId, AppUtils.getDeviceId(), text, type.toUpperCase(Locale.ROOT), productId, new ApiCallback<Message>() {
                @Override
                public void onSuccess(Message message, int statusCode, Map<String, List<String>> headers) {
                    // The callback may run off the main thread, so all list and view changes are
                    // posted here.
                    runOnUiThread(() -> {
                        // The next proceed sends with this value, so later messages follow the
                        // reply's channel.
                        MessageScreenActivity.this.channelId = message.c();
                        // The typed text is stored, not the reply, so the rows show exactly what
                        // was typed.
                        adapter.items.add(text);
                        messageInput.setText("");
                        refreshMessages();
                        // Scrolls to the last index, size - 1, which is 0 after the first send.
                        recyclerView.scrollToPosition(adapter.items.size() - 1);
                        new SentMessageRunnable(MessageScreenActivity.this, 0).run();
                    });
                }

                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> headers) {
                    // Unlike the catch below, which runs the runnable directly, a failure reported
                    // by the callback is posted to the main thread.
                    runOnUiThread(new MessageScreenRunnable(MessageScreenActivity.this, 0));
                }
            });
        } catch (ApiException e) {
            new MessageScreenRunnable(this, 0).run();
        }
    }

    /** Goes on once the chat session is ready: the typed message is sent to the channel. */
    public void proceed() {
        // The input is read when this is called, not when send was tapped.
        sendMessage(channelId, messageInput.getText().toString(), messageType);
    }

    /** The chat messages, one row each. */
    public class MessageAdapter extends BaseListAdapter {
        public final Context context = MessageScreenActivity.this;
        public final MessageScreenActivity chatScreen = MessageScreenActivity.this;
        /**
         * A raw list of the sent texts; each row shows its entry's string form.
         */
        public final List items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextHolder) holder).textView.setText(String.valueOf(items.get(position)));
        }
    }
}
