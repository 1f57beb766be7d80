/*
 * Plain holder of one id; id() and the public field give the same value.
 */
package app.data;

/** A local pickup location offered at checkout; the selected one is remembered by its id. */
public class PickupLocation {
    public String id;

    public String id() {
        return id;
    }
}
