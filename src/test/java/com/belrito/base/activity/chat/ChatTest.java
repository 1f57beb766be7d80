package com.belrito.base.activity.chat;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.bootstrap.StandInServers;
import app.data.ShippingAddress;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.fragment.CommonChatListFragment;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import io.realm.n0_2;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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

    /** The signed-in visitor's chat list in the home; its one row opens the chat's screen. */
    private static ChatScreen openChat() throws Exception {
        storeServedMenus();
        ShippingAddress customer = new ShippingAddress();
        customer.id = 1;
        customer.email = "ada@example.com";
        n0_2 realm = n0_2.b0();
        realm.beginTransaction();
        realm.Y(customer);
        realm.h();
        BelritoApplication.instance.preferences.edit().putString("email", "ada@example.com").apply();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        CommonChatListFragment list = new CommonChatListFragment();
        home.addFragment(R.id.container, home, list, "chats", null);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        while (open != null && !ChatScreen.class.getName().equals(open.getComponent().getClassName())) open = shadowOf(home).getNextStartedActivity();
        assertEquals("chat-1", open.getStringExtra("chatId"));
        return Robolectric.buildActivity(ChatScreen.class, open).setup().get();
    }

    @Test
    public void chatListOpensAChatWhereAMessageIsSent() throws Exception {
        ChatScreen chat = openChat();
        assertEquals(3, chat.adapter.getItemCount());
        chat.messageInput.setText("   ");
        chat.findViewById(R.id.chatSend).performClick();
        assertEquals(3, chat.adapter.getItemCount());
        chat.messageInput.setText("Thanks!");
        chat.findViewById(R.id.chatSend).performClick();
        assertEquals(4, chat.adapter.getItemCount());
        assertEquals("Thanks!", chat.messages.get(3).text);
    }

    @Test
    public void productAndBasketMessagesOpenTheirScreens() throws Exception {
        ChatScreen chat = openChat();
        ShadowActivity shadow = shadowOf(chat);
        shadowOf(Looper.getMainLooper()).idle();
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
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10021"));
        assertEquals(CommonBasketActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
