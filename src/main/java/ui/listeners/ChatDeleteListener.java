/*
 * Closes the confirmation dialog, then removes the chat at its captured position through the
 * adapter half a second later.
 */
package ui.listeners;

import android.os.Handler;
import android.view.View;

import app.data.ChatItem;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

public class ChatDeleteListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final BelritoAlertDialogBuilder dialog;
    public final ChatItem chat;
    public final int position;

    public ChatDeleteListener(ChatListAdapter adapter, BelritoAlertDialogBuilder dialog, ChatItem chat, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.chat = chat;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Remove the chat shortly after the dialog has closed
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeChat(chat, position);
            }
        }, 500);
    }
}
