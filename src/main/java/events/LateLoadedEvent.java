/*
 * Immutable event; requestCode lets subscribers tell which late section finished.
 */
package events;

/** Posted on the EventBus when a section loaded after the start finishes; carries its request code. */
public class LateLoadedEvent {
    public final int requestCode;

    public LateLoadedEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
