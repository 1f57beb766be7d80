// Stand-in for Google datatransport's LogSourceMetrics: the drops recorded for one log source.
package metrics;

import java.util.List;

public class LogSourceMetrics {
  public final String logSource;
  public final List<?> logEventDropped;

  public LogSourceMetrics(String logSource, List<?> logEventDropped) {
    this.logSource = logSource;
    this.logEventDropped = logEventDropped;
  }
}
