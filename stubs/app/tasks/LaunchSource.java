// Stand-in for the Facebook SDK's FetchedAppSettings as the codeless indexing check reads it: whether
// codeless events are enabled for the app.
package app.tasks;

public class LaunchSource {
  public final boolean enabled;

  public LaunchSource(boolean enabled) {
    this.enabled = enabled;
  }
}
