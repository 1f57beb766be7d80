// Stand-in for Google datatransport's GlobalMetrics: the store's storage metrics.
package metrics;

public class GlobalMetrics {
  public final StorageMetrics storageMetrics;

  public GlobalMetrics(StorageMetrics storageMetrics) {
    this.storageMetrics = storageMetrics;
  }
}
