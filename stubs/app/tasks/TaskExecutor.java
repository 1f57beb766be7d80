// Stand-in for the Facebook SDK's feature manager callback (under another name): told whether a
// feature is enabled.
package app.tasks;

public final class TaskExecutor {
  public interface Callback {
    void enableFeature(boolean enabled);
  }
}
