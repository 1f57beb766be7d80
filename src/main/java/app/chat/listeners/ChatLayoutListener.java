package app.chat.listeners;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.belrito.base.activity.chat.ChatScreen;

import java.util.Objects;

/**
 * Keeps the latest chat message in view while the soft keyboard is open. On every global layout it
 * measures how much of the root view lies below the visible window frame, and above the threshold
 * it scrolls the list to its last item.
 */
public final class ChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ChatScreen chatScreen;

    public ChatLayoutListener(ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public final void onGlobalLayout() {
        ChatScreen screen = this.chatScreen;
        Objects.requireNonNull(screen);

        Rect rect = new Rect();
        screen.recyclerView.getWindowVisibleDisplayFrame(rect);
        int height = screen.recyclerView.getRootView().getHeight();
        // For example, a 2000-pixel root whose visible frame ends at 1200 gives 800, which is
        // above 300 (15%), so the list scrolls.
        int diff = height - rect.bottom;
        // Keyboard is considered open when it covers more than 15% of the root view
        if (diff > height * 0.15) {
            screen.recyclerView.scrollToPosition(screen.adapter.getItemCount() - 1);
        }
    }
}
