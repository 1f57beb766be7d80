package events;

/** Posted on the EventBus with the remote id of a stored entry to open. */
public class StoredItemEvent {
    public final String remoteId;

    public StoredItemEvent(String remoteId) {
        this.remoteId = remoteId;
    }
}
