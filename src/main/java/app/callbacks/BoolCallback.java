/*
 * Yes/no callback whose onComplete forwards to onResult by default.
 */
package app.callbacks;

/** Receives the yes/no outcome of a request. */
public interface BoolCallback {
    void onResult(boolean success);

    default void onComplete(boolean success) { onResult(success); }
}
