/*
 * A single-method contract, so a lambda or a method reference can act as the controller.
 */
package app.refresh;

/** Shows or hides the refreshing state of a list after a load. */
public interface RefreshController {
    void setRefreshing(boolean refreshing);
}
