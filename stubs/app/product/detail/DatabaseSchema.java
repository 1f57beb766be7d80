// Stand-in for Google datatransport's SchemaManager: the event store's schema versions as migrations.
package app.product.detail;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

/**
 * The event store's schema, one migration a version: version n is reached by running the first n
 * migrations in order, so an older database is brought to the current shape with its rows kept.
 */
public final class DatabaseSchema {
    public interface Migration {
        void upgrade(SQLiteDatabase db);
    }

    /** Version 1: contexts by backend and priority, events with their metadata. */
    static final Migration CREATE = db -> {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT,"
                + " timestamp_ms INTEGER, uptime_ms INTEGER, payload BLOB, code INTEGER, num_attempts INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX events_backend_id on events(context_id)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
    };

    /** Version 4: payloads too large for a row are kept in chunks. */
    static final Migration PAYLOAD_CHUNKS = db -> {
        db.execSQL("ALTER TABLE events ADD COLUMN inline BOOLEAN NOT NULL DEFAULT 1");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
    };

    /** Version 5: dropped-event counts and the time of the last metrics upload (now). */
    static final Migration DROP_COUNTS = db -> {
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {System.currentTimeMillis()});
    };

    public static final List<Migration> MIGRATIONS = Arrays.asList(CREATE, ContextsExtrasMigration.INSTANCE,
            EventsPayloadMigration.INSTANCE, PAYLOAD_CHUNKS, DROP_COUNTS);

    public static final int VERSION = MIGRATIONS.size();

    /** Runs the migrations that take a database of version from to version to. */
    public static void migrate(SQLiteDatabase db, int from, int to) {
        for (int version = from; version < to; version++) {
            MIGRATIONS.get(version).upgrade(db);
        }
    }
}
