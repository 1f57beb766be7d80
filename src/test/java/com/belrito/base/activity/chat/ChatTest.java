/*
 * Signs a customer in through LoginTest.submit, opens the home's chat list, and follows it into
 * chat screens. It checks what the backend stores and what each message row opens. openChats and
 * chatList wait for the fragment tagged chats to reach a given row count. openChat skips started
 * intents until it finds the ChatScreen one for chat-1. The first account has one chat with three
 * messages and the second has none, so its empty list starts a MessageScreenActivity instead. The
 * @After hook empties the tables so the signed-in customer does not carry over.
 */
package com.belrito.base.activity.chat;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.actions.LoginTest;
import app.bootstrap.StandInServers;
import backendserver.BackendServer;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.fragment.CommonChatListFragment;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The chat list and a chat's messages from the backend, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        // The stored customer is this test's own: later tests start without one.
        com.belrito.base.util.AppUtils.emptyTables();
    }

    /** The customer signs in on the login screen, then taps the home's chat button: the chat list asks the backend for the visitor's chats. */
    private static Theme5MainTabbarActivity openChats(String email, String password) throws Exception {
        storeServedMenus();
        // submit returns the login activity, and waiting until it finishes means the sign-in has
        // completed.
        waitFor(LoginTest.submit(null, email, password)::isFinishing);
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        home.findViewById(R.id.chat_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static CommonChatListFragment chatList(Theme5MainTabbarActivity home, int rows) throws Exception {
        CommonChatListFragment list = (CommonChatListFragment) home.getSupportFragmentManager().findFragmentByTag("chats");
        // The adapter is set only once the chats arrive, hence the null check before reading the
        // count.
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The signed-in visitor's chat list in the home; its one row opens the chat's screen. */
    private static ChatScreen openChat() throws Exception {
        Theme5MainTabbarActivity home = openChats("ada@example.com", "secret1");
        chatList(home, 1).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        while (open != null && !ChatScreen.class.getName().equals(open.getComponent().getClassName())) open = shadowOf(home).getNextStartedActivity();
        assertEquals("chat-1", open.getStringExtra("chatId"));
        return Robolectric.buildActivity(ChatScreen.class, open).setup().get();
    }

    @Test
    public void chatListOpensAChatWhereAMessageIsSent() throws Exception {
        ChatScreen chat = openChat();
        assertEquals(3, chat.adapter.getItemCount());
        // Whitespace-only text is not sent, so the count stays at 3.
        chat.messageInput.setText("   ");
        chat.findViewById(R.id.chatSend).performClick();
        assertEquals(3, chat.adapter.getItemCount());
        chat.messageInput.setText("Thanks!");
        chat.findViewById(R.id.chatSend).performClick();
        // The backend keeps it in the chat; the answer adds it to the screen.
        waitFor(() -> chat.adapter.getItemCount() == 4);
        assertEquals("Thanks!", chat.messages.get(3).text);
        // BackendServer.chats holds the stored chats, so the first chat's fourth message must be
        // the text just sent.
        assertEquals("Thanks!", BackendServer.chats.get(0).getAsJsonObject().getAsJsonArray("messages").get(3).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void aFirstMessageStartsAChatThatTheChatListThenShows() throws Exception {
        Theme5MainTabbarActivity home = openChats("cy@example.com", "secret2");
        chatList(home, 0);
        // With no chats, the list starts a message screen of type main; the loop skips the other
        // started screens to reach it.
        Intent first = shadowOf(home).getNextStartedActivity();
        while (!MessageScreenActivity.class.getName().equals(first.getComponent().getClassName())) first = shadowOf(home).getNextStartedActivity();
        assertEquals("main", first.getStringExtra("type"));
        MessageScreenActivity screen = Robolectric.buildActivity(MessageScreenActivity.class, first).setup().get();
        screen.messageInput.setText("Do you ship to Norway?");
        // The current dialog is kept so the wait can tell when the send's confirmation replaces
        // it.
        Object before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.messageSend).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ((BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Reopening the chat list asks the backend again, which now holds the new chat as the
        // list's one row.
        home.findViewById(R.id.chat_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Do you ship to Norway?"), texts(chatList(home, 1).recyclerView, new ArrayList<>()));
    }

    @Test
    public void productAndBasketMessagesOpenTheirScreens() throws Exception {
        ChatScreen chat = openChat();
        ShadowActivity shadow = shadowOf(chat);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the activities started while opening, so the checks below see only what each
        // click launches.
        while (shadow.getNextStartedActivity() != null) { }
        // A text message leads nowhere; a product message loads the product from the shop, then opens it.
        chat.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadow.getNextStartedActivity());
        chat.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent product = shadow.getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1001", product.getStringExtra("productId"));
        // A basket message puts its lines in the basket and opens it.
        chat.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The basket message's line sets variant 10021 to quantity 2 before the basket opens.
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10021"));
        assertEquals(CommonBasketActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
