/*
 * A single-method contract, so a lambda can act as the animator.
 */
package app.loading;

/** A loading animation that the list stops once its first page is in. */
public interface ProgressAnimator {
    void stop();
}
