// Stand-in for Google datatransport's SQLiteEventStore: the event database (contexts, events, payload
// chunks, metadata, drop counts, last metrics upload; made and upgraded by DatabaseSchema's migrations),
// its size limits, clock and app namespace.
// Nothing is uploaded from it here, so persist keeps no events.
package app.product.detail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import encoding.BackendDecodingProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import mapping.PriorityMapping;
import metrics.LogEventDropped;
import persistence.EventStore;
import persistence.StoreConfig;
import transport.EventPayload;
import transport.LogEvent;
import transport.TransportContext;

public class EventStoreHolder extends EventStore {
  public static final BackendDecodingProvider DEFAULT_ENCODING = ENCODING;

  public interface Function<T, U> extends EventStore.Function<T, U> {
  }

  public interface Listener<T, U> extends Function<T, U> {
  }

  /** One metadata row of an event (the third argument stands for the private constructor's access marker). */
  public static final class Metadata {
    public final String key;
    public final String value;

    public Metadata(String key, String value, Object access) {
      this.key = key;
      this.value = value;
    }
  }

  public interface Clock {
    long time();
  }

  public final StoreConfig config;
  public final Clock clock;
  public final Supplier<String> packageName;
  final SQLiteOpenHelper helper;

  public EventStoreHolder(Context context, StoreConfig config, Clock clock, Supplier<String> packageName) {
    this.config = config;
    this.clock = clock;
    this.packageName = packageName;
    // No onDowngrade is given, so opening a database of a newer version makes SQLiteOpenHelper
    // throw, unlike datatransport's SchemaManager, which drops the tables and creates them anew.
    helper = new SQLiteOpenHelper(context, "transport_events.db", null, DatabaseSchema.VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        DatabaseSchema.migrate(db, 0, DatabaseSchema.VERSION);
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseSchema.migrate(db, oldVersion, newVersion);
      }
    };
  }

  public SQLiteDatabase database() {
    return helper.getWritableDatabase();
  }

  public static <T> T tryWithCursor(Cursor cursor, EventStore.Function<? super Cursor, T> function) {
    return applyToCursor(cursor, function);
  }

  /** Row id of the stored context with this backend, priority and extras, or null. */
  public Long findContextId(SQLiteDatabase db, TransportContext context) {
    String priority = String.valueOf(PriorityMapping.toInt(context.priority()));
    Cursor cursor = context.extras() == null
        ? db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? and priority = ? and extras is null",
            new String[] {context.backendName(), priority}, null, null, null)
        : db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? and priority = ? and extras = ?",
            new String[] {context.backendName(), priority, Base64.encodeToString(context.extras(), 0)}, null, null, null);
    return tryWithCursor(cursor, c -> c.moveToNext() ? c.getLong(0) : null);
  }

  /** Up to limit stored events of the context (none if it is not stored), oldest first. */
  public List<AsyncResultListener> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
    // Events come back without their event_metadata rows, and a payload kept in event_payloads
    // chunks is not joined back in, unlike datatransport's SQLiteEventStore, which does both.
    List<AsyncResultListener> events = new ArrayList<>();
    Long contextId = findContextId(db, context);
    if (contextId == null) {
      return events;
    }
    Cursor cursor = db.query("events", new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms",
        "payload_encoding", "payload", "code"}, "context_id = ?", new String[] {contextId.toString()}, null, null,
        "_id", String.valueOf(limit));
    tryWithCursor(cursor, c -> {
      while (c.moveToNext()) {
        LogEvent.Builder builder = LogEvent.builder().setTransportName(c.getString(1)).setEventMillis(c.getLong(2))
            .setUptimeMillis(c.getLong(3)).setEncodedPayload(new EventPayload(
                c.isNull(4) ? DEFAULT_ENCODING : new BackendDecodingProvider(c.getString(4)), c.getBlob(5)));
        builder.code = c.isNull(6) ? null : c.getInt(6);
        events.add(new PersistedEventValue(c.getLong(0), context, builder.build()));
      }
      return null;
    });
    return events;
  }

  /** Adds count to the drops of this log source and reason. */
  public void recordDropped(long count, LogEventDropped.ErrorCode reason, String logSource) {
    SQLiteDatabase db = database();
    String[] key = {logSource, String.valueOf(reason.getNumber())};
    boolean known = tryWithCursor(db.rawQuery(
        "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key), Cursor::moveToNext);
    if (known) {
      db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
          + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.getNumber()});
    } else {
      ContentValues values = new ContentValues();
      values.put("log_source", logSource);
      values.put("reason", reason.getNumber());
      values.put("events_dropped_count", count);
      db.insert("log_event_dropped", null, values);
    }
  }

  @Override
  public void recordDroppedEvents(int count, LogEventDropped.ErrorCode reason, String logSource) {
    recordDropped(count, reason, logSource);
  }

  @Override
  public void persist(TransportContext context, LogEvent event) {
  }
}
