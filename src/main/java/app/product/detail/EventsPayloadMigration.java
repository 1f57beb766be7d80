/*
 * Upgrades an SQLite schema by adding a nullable payload_encoding TEXT column to the events table.
 */
package app.product.detail;

import android.database.sqlite.SQLiteDatabase;

public final class EventsPayloadMigration implements DatabaseSchema.Migration {
    public static final EventsPayloadMigration INSTANCE = new EventsPayloadMigration();

    @Override
    public final void upgrade(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
