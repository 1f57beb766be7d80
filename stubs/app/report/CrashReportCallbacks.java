// Stand-in for the Facebook SDK's instrument callback that turns on crash reports once its feature check
// answers; no report is collected or sent.
package app.report;

import app.tasks.FeatureChecker;

public final class CrashReportCallbacks implements FeatureChecker.Callback {
  public static final CrashReportCallbacks ZERO = new CrashReportCallbacks();
  public static volatile boolean enabled;

  @Override
  public void onCompleted(boolean enabled) {
    if (enabled) {
      CrashReportCallbacks.enabled = true;
    }
  }
}
