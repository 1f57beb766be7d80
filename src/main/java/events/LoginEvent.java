/*
 * Immutable event holding the login form data as one string.
 */
package events;

/** Posted on the EventBus when a login is submitted, with the login form's data. */
public class LoginEvent {
    public final String data;

    public LoginEvent(String data) {
        this.data = data;
    }
}
