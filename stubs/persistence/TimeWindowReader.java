// Stand-in for Google datatransport's reader of the last metrics upload time: the window runs from that
// time (or from now when none is stored) to now.
package persistence;

import android.database.Cursor;
import metrics.TimeWindow;

public class TimeWindowReader implements EventStore.Function<Cursor, TimeWindow> {
  final long now;

  public TimeWindowReader(long now, int kind) {
    this.now = now;
  }

  @Override
  public TimeWindow apply(Cursor cursor) {
    return new TimeWindow(cursor.moveToNext() ? cursor.getLong(0) : now, now);
  }
}
