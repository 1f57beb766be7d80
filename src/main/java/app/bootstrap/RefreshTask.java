package app.bootstrap;

/**
 * Reloads the collection for the task's owner. It is a Runnable so that it can be posted or
 * scheduled.
 */
public class RefreshTask implements Runnable {

    public RefreshTask(ProductLoader.LoadCollectionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProductLoader.loadCollection(task.owner);
    }

    public final ProductLoader.LoadCollectionTask task;
}
