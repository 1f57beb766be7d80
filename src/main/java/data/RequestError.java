/*
 * Immutable holder of a failure message, passed to ValueListener.onFailure.
 */
package data;

/** Why a request failed: its message. */
public class RequestError {
    public final String message;

    public RequestError(String message) {
        this.message = message;
    }
}
