// Stand-in for a product-tracking SDK client: track() would send an event; nothing is sent.
package insights;

import java.util.Map;

public class InsightsClient {
  public void track(String event, Map<String, ?> values) {
  }
}
