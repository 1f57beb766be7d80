// Stand-in for Google datatransport's ClientMetrics and its builder: drop counts per log source,
// storage use and app namespace for one time window.
package metrics;

import java.util.ArrayList;
import java.util.List;

public class ClientMetrics {
  public final TimeWindow window;
  public final List<LogSourceMetrics> logSourceMetrics;
  public final GlobalMetrics globalMetrics;
  public final String appNamespace;

  public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
    this.window = window;
    this.logSourceMetrics = logSourceMetrics;
    this.globalMetrics = globalMetrics;
    this.appNamespace = appNamespace;
  }

  public static class Builder {
    public TimeWindow window;
    public List<LogSourceMetrics> logSourceMetrics = new ArrayList<>();
    public GlobalMetrics globalMetrics;
    public String appNamespace = "";
  }
}
