/*
 * Lists the visitor's chats, each row a plain TextView showing the text of the chat's last
 * message. A tap opens ChatScreen with the row's chat id. A long press builds a confirm dialog
 * whose delete button gets a ChatDeleteListener with this adapter, the dialog, the chat and its
 * position, and whose cancel button gets a DismissListener. removeChat takes a chat out of the
 * shared list and animates only that row away.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import java.util.List;

import app.data.ChatItem;
import ui.listeners.ChatDeleteListener;
import ui.listeners.DismissListener;

/** The visitor's chats, one row each; a long press offers to delete the chat. */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {
    public final Context context;
    public final List<ChatItem> chats;

    public ChatListAdapter(Context context, List<ChatItem> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are bare TextViews built in code, with no layout resource.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatItem chat = chats.get(position);
        List messages = chat.messages;
        // A chat whose message list is null or empty shows empty text; otherwise the last entry is
        // cast to ChatMessage, so three messages show the text at index 2.
        holder.textView.setText(messages == null || messages.isEmpty() ? "" : ((app.data.ChatMessage) messages.get(messages.size() - 1)).text);
    }

    public void removeChat(ChatItem chat, int position) {
        // Removes by equality, not by index, and then animates out the given position, so position
        // must be the chat's current row.
        chats.remove(chat);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public final TextView textView;

        public ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
            // Listeners are set once per holder and read the position only when an event fires, so
            // a recycled row acts on the chat it shows now.
            textView.setOnLongClickListener(this);
            textView.setOnClickListener(v -> context.startActivity(new android.content.Intent(context,
                    com.belrito.base.activity.chat.ChatScreen.class).putExtra("chatId", chats.get(getBindingAdapterPosition()).id)));
        }

        /** Asks before the chat of this row is deleted. */
        @Override
        public boolean onLongClick(View view) {
            // The position and chat are captured when the long press happens, so the delete acts
            // on this chat even if the dialog stays open.
            int position = getBindingAdapterPosition();
            BelritoAlertDialogBuilder dialog = new BelritoAlertDialogBuilder(context, null,
                    context.getString(R.string.chat_alert_message_delete), context.getString(R.string.button_title_delete),
                    context.getString(R.string.button_title_cancel), 0, -1);
            dialog.getPositiveButton().setOnClickListener(new ChatDeleteListener(ChatListAdapter.this, dialog, chats.get(position), position));
            dialog.getNegativeButton().setOnClickListener(new DismissListener(ChatListAdapter.this, dialog));
            dialog.show();
            // Returning true consumes the long press, so the tap listener does not also fire.
            return true;
        }
    }
}
