// Stand-in for a product-tracking SDK entry point: the shared tracker and its client.
package insightstracking;

import insights.InsightsClient;

public class ProductTracker {
  public static final ProductTracker INSTANCE = new ProductTracker();
  public final Object client = new InsightsClient();

  public static ProductTracker getInstance() {
    return INSTANCE;
  }
}
