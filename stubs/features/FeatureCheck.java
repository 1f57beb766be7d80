// Stand-in for the Facebook SDK's FeatureManager.Callback: told whether a feature is on. Some callers
// name the answer sendErrorReports; onCompleted hands on to it.
package features;

public interface FeatureCheck {
  interface Callback {
    default void onCompleted(boolean enabled) {
      sendErrorReports(enabled);
    }

    /**
     * Does nothing; FeatureManager.Callback's onCompleted is abstract.
     */
    default void sendErrorReports(boolean enabled) {
    }
  }
}
