/*
 * Wraps a Runnable. Mode 0 runs it and discards any Exception it throws; other modes skip a null
 * task and let exceptions propagate.
 */
package app.callbacks;

public final class SafeRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    @Override
    public final void run() {
        switch (mode){
            case 0:
                try {
                    // In mode 0 a null task also ends quietly, because the NullPointerException is
                    // caught.
                    task.run();
                } catch (Exception ignored) { }
                return;
            default:
                if (task != null) task.run();
                return;
        }
    }

    public SafeRunnable(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }
}
