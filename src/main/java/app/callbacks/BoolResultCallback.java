/*
 * A single method, so a lambda taking the success flag fits.
 */
package app.callbacks;

/** Receives the yes/no outcome of a load once it has finished. */
public interface BoolResultCallback {
    void onFinished(boolean success);
}
