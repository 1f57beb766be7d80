// Stand-in for the Facebook SDK's automatic error reporting setting (off unless the app turns it on).
package common;

public class SdkSettings {
  public static volatile boolean reportingEnabled;

  public static boolean isReportingEnabled() {
    return reportingEnabled;
  }
}
