/*
 * Wraps a Runnable; the constructor stores the task the same way for every kind, and only run()
 * treats kind 0 differently.
 */
package app.callbacks;

public final class TypedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public TypedRunnable(Runnable task, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.task = task;
                return;
            }
            case 1: {
                this.task = task;
            }
        }
    }

    @Override public void run() {
        switch (kind) {
            case 0:
                // Kind 0 calls the task without a null check, so a null task throws
                // NullPointerException here; every other kind skips a null task.
                task.run();
                return;
            case 1: {
                Runnable runnable = task;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            default: {
                Runnable runnable = task;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
    }
}
