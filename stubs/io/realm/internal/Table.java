// Stand-in for Realm's io.realm.internal.Table: one stored class. It holds the plain model objects the
// Realm stores by reflection, and rows (column key -> value by object key) that proxies read and write.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {
    final String name;
    final long primaryKeyColumn;
    public final List<Object> objects = new ArrayList<>();
    final Map<Long, Map<Long, Object>> rows = new LinkedHashMap<>();
    long nextKey;

    public Table(String name, long primaryKeyColumn) {
        this.name = name;
        this.primaryKeyColumn = primaryKeyColumn;
    }

    public String getName() {
        return name;
    }

    /** clear */
    public void e() {
        objects.clear();
        rows.clear();
    }

    long find(long column, Object value) {
        for (Map.Entry<Long, Map<Long, Object>> row : rows.entrySet()) {
            if (Objects.equals(row.getValue().get(column), value)) {
                return row.getKey();
            }
        }
        return -1;
    }

    public long findFirstNull(long column) {
        return find(column, null);
    }

    public long findFirstString(long column, String value) {
        return find(column, value);
    }

    public UncheckedRow getUncheckedRow(long key) {
        if (!rows.containsKey(key)) {
            throw new IllegalArgumentException("No object with key " + key);
        }
        return new UncheckedRow(this, key);
    }

    /**
     * isDefault is ignored here, and a required column takes null without complaint, while Realm's
     * Table rejects null there.
     */
    public void setNull(long column, long key, boolean isDefault) {
        rows.get(key).put(column, null);
    }

    public void setString(long column, long key, String value, boolean isDefault) {
        rows.get(key).put(column, value);
    }

    public UncheckedRow insert(Map<Long, Object> values) {
        if (primaryKeyColumn >= 0 && find(primaryKeyColumn, values.get(primaryKeyColumn)) >= 0) {
            throw new IllegalArgumentException("Primary key value already exists: " + values.get(primaryKeyColumn));
        }
        rows.put(nextKey, new HashMap<>(values));
        return new UncheckedRow(this, nextKey++);
    }

    /** Writes the values over the row with their primary key, or inserts them when there is none. */
    public UncheckedRow upsert(Map<Long, Object> values) {
        long key = primaryKeyColumn < 0 ? -1 : find(primaryKeyColumn, values.get(primaryKeyColumn));
        if (key < 0) {
            return insert(values);
        }
        rows.get(key).putAll(values);
        return new UncheckedRow(this, key);
    }

    public Table copy() {
        Table copy = new Table(name, primaryKeyColumn);
        copy.restore(this);
        return copy;
    }

    public void restore(Table saved) {
        e();
        if (saved != null) {
            objects.addAll(saved.objects);
            saved.rows.forEach((key, values) -> rows.put(key, new HashMap<>(values)));
            nextKey = saved.nextKey;
        }
    }
}
