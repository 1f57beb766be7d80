// Stand-in for Google datatransport's generated PersistedEvent value class.
package app.product.detail;

import transport.LogEvent;
import transport.TransportContext;

public class PersistedEventValue extends AsyncResultListener {
  public PersistedEventValue(long id, TransportContext context, LogEvent event) {
    super(id, context, event);
  }
}
