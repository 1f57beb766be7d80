// Stand-in for Google datatransport's Uploader: the store of its events (processed ones are recorded
// there) and the store of its drop counts.
package f3;

import metrics.LogEventDropped;

public class UploadCoordinator {
  public interface EventStore {
    void recordProcessed(Iterable<?> events);
  }

  public interface Metrics {
    void recordDropped(int count, LogEventDropped.ErrorCode reason, String logSource);
  }

  public final EventStore eventStore;
  public final Metrics metrics;

  public UploadCoordinator(EventStore eventStore, Metrics metrics) {
    this.eventStore = eventStore;
    this.metrics = metrics;
  }
}
