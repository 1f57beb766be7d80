/*
 * Runnable that calls AppInitializer.loadCollection with the wrapped task's owner when run.
 */
package app.bootstrap;

public class RefreshTask implements Runnable {

    public RefreshTask(AppInitializer.LoadCollectionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppInitializer.loadCollection(task.owner);
    }

    public final AppInitializer.LoadCollectionTask task;
}
