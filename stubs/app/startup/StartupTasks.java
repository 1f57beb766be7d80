// Stand-in for the Facebook SDK feature's start task under another name: run on the SDK's executor,
// it marks the feature (Startup) started.
package app.startup;

public final class StartupTasks implements Runnable {
  public static final StartupTasks INSTANCE = new StartupTasks();

  @Override
  public void run() {
    Startup.started = true;
  }
}
