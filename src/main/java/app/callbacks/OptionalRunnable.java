/*
 * Wraps a Runnable and calls it when it is not null, for kinds 0 through 3 and any other value
 * alike. Every constructor branch stores the task unchanged and every run() branch makes the same
 * null-checked call, so kind changes nothing; a null task simply does nothing when run.
 */
package app.callbacks;

public final class OptionalRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    /**
     * The switch exists only to assign the final task field; all four paths assign the same
     * argument.
     */
    public OptionalRunnable(Runnable task, int kind) {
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
                return;
            }
            case 3: {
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
            case 3: {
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
