/*
 * Runs one of two actions on a TaskController: kind 0 clears its running flag, and every other
 * kind calls its update() method.
 */
package app.callbacks;

public final class FlagResetRunnable implements Runnable {
    public final int kind;
    public final TaskController owner;

    public FlagResetRunnable(TaskController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public void run() {
        TaskController owner = this.owner;
        switch (kind) {
            default:
                owner.update();
                return;
            case 0:
                owner.running = false;
        }
    }
}
