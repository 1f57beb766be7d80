// Stand-in for the Facebook SDK's instrument callback that turns on error reports once its feature check
// answers; no report is collected or sent.
package app.report;

import app.tasks.FeatureChecker;

public final class ErrorReportCallbacks implements FeatureChecker.Callback {
  public static final ErrorReportCallbacks ZERO = new ErrorReportCallbacks();
  public static volatile boolean enabled;

  @Override
  public void onCompleted(boolean enabled) {
    if (enabled) {
      ErrorReportCallbacks.enabled = true;
    }
  }
}
