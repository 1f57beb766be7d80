/*
 * Immutable event; itemId is fixed at construction and cannot change afterwards.
 */
package events;

/** Posted on the EventBus for a stored showcase entry, with the id of the item it points at. */
public class StoredItemEvent {
    public final String itemId;

    public StoredItemEvent(String itemId) {
        this.itemId = itemId;
    }
}
