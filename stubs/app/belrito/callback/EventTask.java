// Stand-in for Google datatransport's DefaultScheduler as its store-and-schedule step reads it: the
// event store and the work scheduler that later uploads a context's events.
package app.belrito.callback;

import persistence.EventStore;
import scheduling.EventScheduler;
import transport.TransportContext;

public class EventTask extends EventScheduler {
  public interface WorkScheduler {
    void schedule(TransportContext context, int attempt);
  }

  public final EventStore eventStore;
  public final WorkScheduler workScheduler;

  public EventTask(EventStore eventStore, WorkScheduler workScheduler) {
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
  }
}
