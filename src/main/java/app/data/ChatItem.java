/*
 * A plain, non-Realm holder for one chat and its messages.
 */
package app.data;

import java.util.ArrayList;

/** A chat of the visitor with the shop, with its messages. */
public class ChatItem {
    public String id, visitorId, deviceId;
    public ArrayList<ChatMessage> messages;
}
