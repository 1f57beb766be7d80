/*
 * Upgrades an SQLite schema by adding an extras BLOB column to transport_contexts and moving the
 * unique index onto backend_name, priority and extras.
 */
package app.product.detail;

import android.database.sqlite.SQLiteDatabase;

public final class ContextsExtrasMigration implements DatabaseSchema.Migration {
    public static final ContextsExtrasMigration INSTANCE = new ContextsExtrasMigration();

    @Override
    public final void upgrade(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after its replacement exists.
        db.execSQL("DROP INDEX contexts_backend_priority");
    }
}
