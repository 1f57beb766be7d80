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
import java.util.UUID;

import app.callbacks.LineItemMapper;
import app.chat.listeners.AuthenticateCallback;
import app.chat.listeners.MessageScreenRunnable;
import app.chat.listeners.SentMessageRunnable;
import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.AuthenticateDto;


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
    public final MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);
        source = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        messageType = "text";
        messageInput = findViewById(R.id.messageInput);
        loadingView = findViewById(R.id.messageLoading);
        recyclerView = findViewById(R.id.messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.messageSend).setOnClickListener(v -> send());
    }

    /** Renews the backend session; AuthenticateCallback then sends the typed message, or shows the error. */
    public void send() {
        loadingView.setVisibility(View.VISIBLE);
        AuthenticationEndpointsApi api = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
        AuthenticateDto request = LineItemMapper.b(getString(R.string.shop_domain), AppUtils.isLiveBuild()
                ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW, AppUtils.getDeviceId());
        String key = UUID.randomUUID().toString();
        api.a.b.put("x-shopney-request-id", key);
        try {
            api.b(request, new AuthenticateCallback(this, request, key));
        } catch (ApiException e) {
            new MessageScreenRunnable(this, 0).run();
        }
    }

    /** Redraws the message list. */
    public void refreshMessages() {
        adapter.notifyDataSetChanged();
    }

    /** Adds the text to the channel's messages, empties the input and confirms the sent message. */
    public void sendMessage(String channelId, String text, String type) {
        adapter.items.add(text);
        messageInput.setText("");
        refreshMessages();
        recyclerView.scrollToPosition(adapter.items.size() - 1);
        new SentMessageRunnable(this, 0).run();
    }

    /** Goes on once the chat session is ready: the typed message is sent to the channel. */
    public void proceed() {
        sendMessage(channelId, messageInput.getText().toString(), messageType);
    }

    /** The chat messages, one row each. */
    public class MessageAdapter extends BaseListAdapter {
        public final Context context = MessageScreenActivity.this;
        public final MessageScreenActivity chatScreen = MessageScreenActivity.this;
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
