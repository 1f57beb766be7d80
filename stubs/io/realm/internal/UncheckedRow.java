// Stand-in for Realm's io.realm.internal.UncheckedRow: one row of a Table, read and written by column key.
package io.realm.internal;

import storage.ObjectContext;

/**
 * Keeps each row's values in a Java map on Table.rows, keyed by column, where Realm's UncheckedRow
 * reads and writes native storage.
 */
public class UncheckedRow implements ObjectContext {
    final Table table;
    final long key;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    public boolean isValid() {
        return table.rows.containsKey(key);
    }

    java.util.Map<Long, Object> values() {
        java.util.Map<Long, Object> values = table.rows.get(key);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getObjectKey() {
        return key;
    }

    @Override
    public String getString(long column) {
        return (String) values().get(column);
    }

    @Override
    public void setNull(long column) {
        values().put(column, null);
    }

    @Override
    public void setString(long column, String value) {
        values().put(column, value);
    }
}
