package com.belrito.base.activity.chat;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;


public class MessageScreenActivity extends BelritoBaseActivity {
    /** The signed-in chat user, the channel messages go to and the type of the typed message. */
    public String userId, channelId, messageType;
    public EditText messageInput;
    public RecyclerView recyclerView;
    public final MessageAdapter adapter = new MessageAdapter();

    /** Redraws the message list. */
    public void refreshMessages() {
        adapter.notifyDataSetChanged();
    }

    /** Adds the text to the channel's messages and empties the input. */
    public void sendMessage(String channelId, String text, String type) {
        adapter.items.add(text);
        messageInput.setText("");
        refreshMessages();
        recyclerView.scrollToPosition(adapter.items.size() - 1);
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
