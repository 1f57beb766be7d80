/*
 * Single-method callback that a caller invokes to signal that some work is complete.
 */
package app.callbacks;

public interface CompletionListener {
    void onComplete();
}
