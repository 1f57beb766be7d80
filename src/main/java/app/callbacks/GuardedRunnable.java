/*
 * Wraps a Runnable and runs it only when it is not null. The constructor stores the task unchanged
 * for every kind, and run() makes the same null-checked call in every branch, so kind does not
 * change behavior; a null task makes run() do nothing.
 */
package app.callbacks;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    /**
     * Each switch path assigns the same argument, which satisfies the rule that a final field is
     * set on every path.
     */
    public GuardedRunnable(Runnable task, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.task = task;
                return;
            case 1: {
                this.task = task;
                return;
            }
            case 2: {
                this.task = task;
            }
        }
    }

    @Override public void run() {
        switch (kind) {
            default: {
                Runnable runnable = task;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 1: {
                Runnable runnable = task;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 2: {
                Runnable runnable = task;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 0: {
                Runnable runnable = task;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
