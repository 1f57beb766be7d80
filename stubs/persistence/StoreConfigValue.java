// Stand-in for Google datatransport's generated EventStoreConfig value class.
package persistence;

public class StoreConfigValue extends StoreConfig {
  public final long maxStorageSizeBytes;
  public final int maxBlobSizeBytes;

  public StoreConfigValue(long maxStorageSizeBytes, int maxBlobSizeBytes) {
    this.maxStorageSizeBytes = maxStorageSizeBytes;
    this.maxBlobSizeBytes = maxBlobSizeBytes;
  }

  @Override
  public long maxStorageSize() {
    return maxStorageSizeBytes;
  }

  @Override
  public int maxBlobSize() {
    return maxBlobSizeBytes;
  }
}
