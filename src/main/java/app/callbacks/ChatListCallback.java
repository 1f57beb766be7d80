/*
 * Handles the response to the chats API call. On failure it reports the request, with the device
 * id and a visitor id, and tells callback false. On success it turns each Chat and its Message
 * list into ChatItem and ChatMessage objects and replaces BelritoApplication.instance.chats. It
 * then posts an UpdateEvent and tells callback true. The two progress hooks do nothing.
 */
package app.callbacks;

import app.bootstrap.ErrorReporter;

import app.bootstrap.ResultCallback2;

import app.data.ChatItem;
import app.data.ChatMessage;
import app.data.ShippingAddress;

import com.belrito.BelritoApplication;

import com.belrito.base.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import events.UpdateEvent;

import io.realm.n0_2;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatListCallback implements ApiCallback {
    public final ResultCallback2 callback;

    public final String tag;
    public final String deviceId;

    public ChatListCallback(
            final String deviceId, final String tag,
            final ResultCallback2 callback
    ) {
        this.deviceId = deviceId;
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * Failure path. The visitor id is the email of the first stored shipping address, or the saved
     * "email" preference (default "") when no address exists.
     */
    @Override
    public void a(ApiException e, int statusCode, Map responseHeaders) {
        ShippingAddress shippingAddress = RealmStore.findFirstShippingAddress(n0_2.b0());
        String visitorId = shippingAddress==null?
                BelritoApplication.instance.preferences.getString("email", ""):
                shippingAddress.getEmail();
        ErrorReporter.reportFailedRequest(
                "deviceId:"+ deviceId +", itemId:null, status:null, type:null, updateDate:null, visitorId:" + visitorId,
                e, "Storefront", "/api/chats", tag
        );
        // Only the false flag is passed, with no result values.
        callback.onResult(false);
    }

    /**
     * Success path. The result is cast to List<Chat>.
     */
    @Override
    public void c(Object result, int statusCode, Map responseHeaders) {
        List<Chat> chats = (List<Chat>) result;
        // With a null list the method returns before the event and the callback, so callback is
        // not called at all in this case.
        if (chats == null) {
            return;
        }

        BelritoApplication app = BelritoApplication.instance;

        // A new list is built on every response, so the chats from earlier calls are replaced, not
        // merged.
        ArrayList<ChatItem> conversationList = new ArrayList<>();
        for (Chat chat : chats) {
            ChatItem chatItem = new ChatItem();
            chatItem.id = chat.a();
            chatItem.visitorId = chat.f();
            if (chat.c() != null) {
                chat.c().toString();
            }

            List<Message> m = chat.b();
            ArrayList<ChatMessage> conversationMessages = new ArrayList<>();
            for (Message item : m) {
                ChatMessage messageItem = new ChatMessage();
                // A missing create date becomes "" rather than null, so readers of createDate
                // always get a string.
                if (item.m() != null) {
                    messageItem.createDate = item.m().toString();
                } else {
                    messageItem.createDate = "";
                }
                messageItem.id = item.b();
                messageItem.chatId = item.c();
                messageItem.text = item.n();
                messageItem.sender = item.e();
                // The message type is stored as its enum's getValue() string, or "" when absent.
                messageItem.type = item.o() != null ? item.o().getValue() : "";
                messageItem.imageUrl = item.f();
                messageItem.productId = item.h();
                messageItem.variantId = item.d();
                messageItem.orderId = item.g();
                messageItem.title = item.i();
                messageItem.price = item.j();
                messageItem.fileUrl = item.k();
                // Message data is converted by AppUtils.convertMessageData before it is stored.
                messageItem.data = AppUtils.convertMessageData(item.l());
                messageItem.read = item.a();
                conversationMessages.add(messageItem);
            }
            chatItem.messages = conversationMessages;
            if (chat.e() != null) {
                chat.e().getValue();
            }
            chatItem.deviceId = chat.d();
            conversationList.add(chatItem);
        }
        // The shared list is assigned before the event is posted, so subscribers that react to
        // UpdateEvent("update") read the new chats.
        app.chats = conversationList;
        EventBus.getDefault().post(new UpdateEvent("update"));
        // The success result carries one value, an empty string.
        callback.onResult(true, "");
    }

    /**
     * Progress callbacks for uploads and downloads are not used.
     */
    @Override
    public void d(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void b(long bytesRead, long contentLength, boolean done) {

    }
}
