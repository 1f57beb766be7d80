// Stand-in for the Facebook SDK's FeatureManager under another name: Callback receives whether a
// feature is enabled.
package app.tasks;

public final class FeatureChecker {
  private FeatureChecker() {
  }

  public interface Callback {
    void onCompleted(boolean enabled);
  }
}
