// Stand-in for Google datatransport's EventStore: where events wait for upload and drops are counted.
package persistence;

import android.database.Cursor;
import encoding.BackendDecodingProvider;
import metrics.LogEventDropped;
import transport.LogEvent;
import transport.TransportContext;

public abstract class EventStore {
  public interface Function<T, U> {
    U apply(T input);
  }

  /** Encoding of payloads stored without one. */
  public static final BackendDecodingProvider ENCODING = new BackendDecodingProvider("proto");

  /** The function's result over the cursor, which is closed afterwards. */
  public static <T> T applyToCursor(Cursor cursor, Function<? super Cursor, T> function) {
    try {
      return function.apply(cursor);
    } finally {
      cursor.close();
    }
  }

  public abstract void persist(TransportContext context, LogEvent event);

  public abstract void recordDroppedEvents(int count, LogEventDropped.ErrorCode reason, String logSource);
}
