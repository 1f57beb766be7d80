// Stand-in for the Facebook SDK's instrument callback that turns on ANR reports once its feature check
// answers; no report is collected or sent.
package app.report;

import app.tasks.FeatureChecker;

public final class AnrReportCallback implements FeatureChecker.Callback {
  public static final AnrReportCallback INSTANCE = new AnrReportCallback();
  public static volatile boolean enabled;

  @Override
  public void onCompleted(boolean enabled) {
    if (enabled) {
      AnrReportCallback.enabled = true;
    }
  }
}
