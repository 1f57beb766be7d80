// Stand-in for Google datatransport's PersistedEvent under the name EventMetadataLoader reads it with:
// a stored event with its row id and context (persistence.PersistedEvent holds them).
package app.product.detail;

import persistence.PersistedEvent;
import transport.LogEvent;
import transport.TransportContext;

public abstract class AsyncResultListener extends PersistedEvent {
  protected AsyncResultListener(long id, TransportContext context, LogEvent event) {
    super(id, context, event);
  }

  public long getId() {
    return id;
  }

  public TransportContext getTransportContext() {
    return context;
  }

  public LogEvent getEvent() {
    return event;
  }
}
