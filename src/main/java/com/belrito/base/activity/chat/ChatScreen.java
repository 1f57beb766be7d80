/*
 * Shows one chat and sends messages to it. onCreate looks up the chat in the application's chat
 * store by the intent's chatId and, when that chat has a message list, uses that very ArrayList,
 * so the store, the adapter and every later append work on one object. A send goes out through
 * ChatEndpointsApi asynchronously, and the reply is built into a ChatMessage and appended on the
 * main thread. Pushed messages arrive as JSON in onMessageReceived and are handed to a
 * MessageReceiver on the main thread. Both paths notify the adapter and scroll the list, so
 * onCreate must have run first.
 */
package com.belrito.base.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.BaseListAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.ChatItem;
import app.data.ChatMessage;
import app.chat.listeners.ChatClickListener;
import app.task2.DispatchRunnable;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.Message;

/** One chat with the shop: its messages (the chat's own list, shared with the stored chat) and the input. */
public class ChatScreen extends BelritoBaseActivity {
    public String chatId;
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public RecyclerView recyclerView;
    public EditText messageInput;
    public MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        // An unknown chat, or one without a list, leaves messages as the fresh empty list, so the
        // screen starts empty and its appends belong to no stored chat.
        ChatItem chat = BelritoApplication.instance.chats().get(chatId);
        if (chat != null && chat.messages != null) {
            messages = chat.messages;
        }
        // The adapter is built after the swap above, so it holds the same list object; assigning a
        // new list to messages later would leave the adapter showing the old one.
        adapter = new MessageAdapter(messages);
        setContentView(com.belrito.R.layout.activity_chat);
        recyclerView = findViewById(com.belrito.R.id.chatMessages);
        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The keyboard coming up keeps the last message in sight.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new app.chat.listeners.ChatLayoutListener(this));
        messageInput = findViewById(com.belrito.R.id.chatInput);
        findViewById(com.belrito.R.id.chatSend).setOnClickListener(new app.tasks.ClickDispatcher(this));
    }

    /** Sends the typed message to the chat on the backend; once kept, it joins the chat as the visitor's, shown and scrolled to. */
    public void sendMessage(String text) {
        // A new wrapper for each send, and the token is read from the application at each send, so
        // a renewed token is picked up.
        ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
        api.apiClient.setAccessToken(BelritoApplication.instance.authToken);
        try {
            // Only the chat id, the text and the fixed type TEXT are passed; the nulls leave the
            // other arguments unset. Only onSuccess is overridden, so a failed send adds nothing
            // to the list.
            api.sendMessageAsync(chatId, null, null, text, "TEXT", null, new ApiCallback<Message>() {
                @Override
                public void onSuccess(Message kept, int statusCode, Map<String, List<String>> headers) {
                    ChatMessage message = new ChatMessage();
                    message.id = kept.b();
                    message.chatId = kept.c();
                    message.text = kept.n();
                    message.sender = kept.e();
                    message.type = kept.o().getValue();
                    message.createDate = String.valueOf(kept.m());
                    runOnUiThread(() -> {
                        // Append first, then notify the one inserted index: with n messages after
                        // the add, the new row is at n - 1, so 4 messages gives position 3, which
                        // is also the scroll target.
                        messages.add(message);
                        adapter.notifyItemInserted(messages.size() - 1);
                        recyclerView.scrollToPosition(messages.size() - 1);
                    });
                }
            });
        } catch (ApiException e) {
            // An error raised while the call is being built is only logged, and nothing is shown
            // to the user.
            e.printStackTrace();
        }
    }

    public RecyclerView getMessageList() {
        return recyclerView;
    }

    public MessageAdapter getMessageAdapter() {
        return adapter;
    }

    /** A message of this chat pushed as JSON: appended on the main thread. */
    public void onMessageReceived(String json) {
        // Parsing runs on the caller's thread. Gson throws on malformed JSON before anything is
        // posted, and only the DispatchRunnable that carries the parsed message and a
        // MessageReceiver for this screen runs on the main thread.
        runOnUiThread(new DispatchRunnable(new MessageReceiver(this), new Gson().fromJson(json, ChatMessage.class)));
    }

    /** The chat's messages, one row each; a photo, basket, file or product message opens what it points at when tapped. */
    public class ChatAdapter extends BaseListAdapter {
        /**
         * owner, screen and context are three names for the same enclosing screen;
         * ProductLoadCallback reads screen and context.
         */
        public final ChatScreen owner = ChatScreen.this;
        public final ChatScreen screen = ChatScreen.this;
        public final Context context = ChatScreen.this;
        /**
         * This is the list passed in, not a copy, so appends made by the screen show here once the
         * adapter is notified.
         */
        public final List<ChatMessage> messages;

        public ChatAdapter(List<ChatMessage> messages) {
            this.messages = messages;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatMessage message = messages.get(position);
            ((TextHolder) holder).textView.setText(message.text);
            // The type is mapped to its action by its place in ACTIONS: IMAGE 0, BASKET 1, FILE 2,
            // PRODUCT 3. Any other type gives -1, and so does a null type, because valueOf turns
            // it into "null".
            int action = ACTIONS.indexOf(String.valueOf(message.type));
            // A basket message's data is parsed on every bind into an ordered map of string keys
            // to integers and stored on the message, where the click listener can read it; data
            // that isn't such JSON makes Gson throw during bind.
            if ("BASKET".equals(message.type)) {
                message.basketItems = new Gson().fromJson(String.valueOf(message.data),
                        new com.google.gson.reflect.TypeToken<java.util.LinkedHashMap<String, Integer>>() {}.getType());
            }
            // Rows are recycled, so the listener is set on every bind, and it is cleared for types
            // without an action so a reused row doesn't keep an earlier message's handler.
            holder.itemView.setOnClickListener(action < 0 ? null : new ChatClickListener(this, message, action));
        }
    }

    /** The message types by the ChatClickListener action they take: photo, basket, file, product. */
    static final List<String> ACTIONS = List.of("IMAGE", "BASKET", "FILE", "PRODUCT");

    /** The chat's adapter, which also names the photo message's row. */
    public class MessageAdapter extends ChatAdapter {
        public MessageAdapter(List<ChatMessage> messages) {
            super(messages);
        }

        /** A photo message. */
        public class ImageMessageHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ImageMessageHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
