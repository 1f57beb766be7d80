// Stand-in for Google datatransport's PersistedEvent: a stored event with its row id and context.
package persistence;

import transport.LogEvent;
import transport.TransportContext;

public class PersistedEvent {
  public final long id;
  public final TransportContext context;
  public final LogEvent event;

  public PersistedEvent(long id, TransportContext context, LogEvent event) {
    this.id = id;
    this.context = context;
    this.event = event;
  }
}
