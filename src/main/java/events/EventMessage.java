/*
 * Immutable event pairing a variant with a boolean; both are set once in the constructor.
 */
package events;

import app.data.Collection3;

/** A variant posted on the event bus with a flag. */
public class EventMessage {
    public final Collection3 variant;
    public final boolean flag;

    public EventMessage(Collection3 variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }
}
