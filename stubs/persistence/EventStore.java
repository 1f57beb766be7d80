// Stand-in for Google datatransport's EventStore: where events wait for upload and drops are counted.
package persistence;

import metrics.LogEventDropped;
import transport.LogEvent;
import transport.TransportContext;

public abstract class EventStore {
  public interface Function<T, U> {
    U apply(T input);
  }

  public abstract void persist(TransportContext context, LogEvent event);

  public abstract void recordDroppedEvents(int count, LogEventDropped.ErrorCode reason, String logSource);
}
