// Stand-in for Google datatransport's StorageMetrics: bytes used and the maximum allowed.
package metrics;

public class StorageMetrics {
  public final long currentCacheSizeBytes;
  public final long maxCacheSizeBytes;

  public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    this.currentCacheSizeBytes = currentCacheSizeBytes;
    this.maxCacheSizeBytes = maxCacheSizeBytes;
  }
}
