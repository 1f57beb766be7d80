/*
 * A plain, non-Realm holder for one chat message; which fields are filled depends on its type.
 */
package app.data;

/** A message of a chat: text, image, file, or a product or order it points at. */
public class ChatMessage {
    public String id, chatId, createDate, text, sender, type, imageUrl, productId, variantId,
            orderId, title, price, fileUrl;
    /** The message's extra data as the app reads it. */
    public Object data;
    /**
     * A wrapper, so a message may be unread, read or of unknown state.
     */
    public Boolean read;
    /** A basket message's lines (variant id -> quantity), read from its data when the message is shown. */
    public java.util.Map<String, Integer> basketItems;
}
