// Stand-in for Google datatransport's EventStoreConfig: size limits of the event store.
package persistence;

public abstract class StoreConfig {
  public static final StoreConfig DEFAULT = new StoreConfigValue(10L * 1024 * 1024, 80 * 1024);

  public abstract long maxStorageSize();

  public abstract int maxBlobSize();

  /** How many events one load reads at most. */
  public int getLoadBatchSize() {
    // Fixed here; datatransport's config sets it.
    return 200;
  }
}
