/*
 * Builds a version-1 event database by hand through a bare SQLiteOpenHelper, then opens the same
 * file through the store holder so its migrations run. It checks the resulting version, the
 * replaced index, the added columns, and that the old rows survive and can still be found. A
 * second test seeds contexts, events and metadata into a fresh store and drives the metadata
 * loader in its two modes: a yes-or-no check for events and a load of the events with their
 * metadata. The column helper turns one column of a query into strings for the assertions.
 */
package app.product.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;
import java.util.List;
import mapping.PriorityMapping;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.StoreConfig;
import transport.TransportContext;

/** The event store's migrations bring a first-version database to the current shape with its rows. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreMigrationTest {

    /**
     * Reads column index of every row as a string. Try-with-resources closes the cursor even when
     * reading throws.
     */
    static List<String> column(SQLiteDatabase db, String sql, int index) {
        List<String> out = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) out.add(cursor.getString(index));
        }
        return out;
    }

    @Test
    public void anOldDatabaseIsMigratedAndKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper is version 1 with an empty onUpgrade, so it only creates the first schema and
        // seeds it. Every later migration is left to the store opened below.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "transport_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseSchema.CREATE.upgrade(db);
                // The context insert gives four values, matching the first shape's columns. The
                // event insert names only columns that exist in that shape.
                db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, 0)");
                db.execSQL("INSERT INTO events (_id, context_id, transport_name, num_attempts) VALUES (7, 1, 'app', 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase makes SQLite run onCreate at version 1 and write the file. Closing
        // the helper lets the store reopen the same file with its own helper.
        old.getWritableDatabase();
        old.close();

        // The two lambdas hand the store fixed values, so the run gives the same results every
        // time.
        EventStoreHolder store = new EventStoreHolder(context, StoreConfig.DEFAULT, () -> 5L, () -> "com.belrito");
        SQLiteDatabase db = store.database();
        // The file must now report DatabaseSchema.VERSION, which shows every migration step ran on
        // it.
        assertEquals(DatabaseSchema.VERSION, db.getVersion());
        // The old backend-and-priority index must be gone and its replacement, which also covers
        // extras, must be present.
        List<String> indexes = column(db, "SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = 'transport_contexts'", 0);
        assertTrue(indexes.contains("contexts_backend_priority_extras"));
        assertFalse(indexes.contains("contexts_backend_priority"));
        // The row reads 7|null|1. The id survives, and payload_encoding, a column added later, is
        // null for this row. ifnull is needed because concatenating a null would make the whole
        // string null. inline reads 1.
        assertEquals(List.of("7|null|1"), column(db, "SELECT _id || '|' || ifnull(payload_encoding, 'null') || '|' || inline FROM events", 0));
        // The kept context is found through the new extras column, and its event through the existence read.
        assertEquals(Long.valueOf(1), store.findContextId(db, new TransportContext("cct", null, PriorityMapping.Priority.values()[0])));
        // Context 1 owns event 7, so the check is true; context 2 has no event, so the check below
        // is false.
        assertTrue((Boolean) EventStoreHolder.tryWithCursor(db.rawQuery("SELECT 1 FROM events WHERE context_id = ?", new String[] {"1"}), RowExistsChecker.modeZero));
        assertFalse((Boolean) EventStoreHolder.tryWithCursor(db.rawQuery("SELECT 1 FROM events WHERE context_id = ?", new String[] {"2"}), RowExistsChecker.modeOne));
    }

    @Test
    public void theMetadataLoaderTellsWhetherAContextHasEventsAndLoadsThemWithTheirMetadata() {
        EventStoreHolder store = new EventStoreHolder(RuntimeEnvironment.getApplication(), StoreConfig.DEFAULT, () -> 5L, () -> "com.belrito");
        SQLiteDatabase db = store.database();
        // Four contexts are seeded: three share the cct backend at different priorities, and one
        // uses the log backend. Only contexts 1, 2 and 4 receive events below.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, next_request_ms) VALUES (1, 'cct', 0, 0), (2, 'cct', 2, 0), (3, 'cct', 1, 0), (4, 'log', 0, 0)");
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, payload, num_attempts) VALUES (7, 1, 'a', x'01', 0), (8, 1, 'b', x'02', 0), (9, 2, 'c', x'03', 0), (10, 4, 'd', x'04', 0)");
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (7, 'k1', 'v1'), (7, 'k2', 'v2'), (9, 'k3', 'v3'), (10, 'k4', 'v4')");
        PriorityMapping.Priority[] priorities = PriorityMapping.Priority.values();
        TransportContext cct = new TransportContext("cct", null, priorities[0]);
        // Contexts 1 and 2 have events under cct, so the check for priorities[0] finds some and
        // returns true.
        assertTrue((Boolean) new EventMetadataLoader(store, cct, 0).apply(db));
        // No event belongs to a cct context at priorities[1], so the check is false.
        assertFalse((Boolean) new EventMetadataLoader(store, cct.withPriority(priorities[1]), 0).apply(db));
        // No context has the backend none, so the check is false without any event lookup.
        assertFalse((Boolean) new EventMetadataLoader(store, new TransportContext("none", null, priorities[0]), 0).apply(db));
        List<String> loaded = new ArrayList<>();
        // With mode 1 the loader returns the events themselves, so each one is cast and flattened
        // into id, transport name and metadata.
        for (Object event : (List<?>) new EventMetadataLoader(store, cct, 1).apply(db)) {
            AsyncResultListener stored = (AsyncResultListener) event;
            loaded.add(stored.getId() + stored.getEvent().transportName() + stored.getEvent().metadata());
        }
        // Events 7, 8 and 9 come back in id order, each with only its own metadata. Event 8 has
        // none and shows an empty map. Event 10, under the log backend, is not returned.
        assertEquals(List.of("7a{k1=v1, k2=v2}", "8b{}", "9c{k3=v3}"), loaded);
    }
}
