/*
 * Immutable event; subscribers compare what to pick out the changes they handle.
 */
package events;

/** Tells listeners that stored data changed; what names the kind of change. */
public class UpdateEvent {
    public final String what;

    public UpdateEvent(String what) {
        this.what = what;
    }
}
