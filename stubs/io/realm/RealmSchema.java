// Stand-in for Realm's io.realm.RealmSchema: the tables of one (in-memory) file, one per stored class,
// and the column keys of the classes its mediator knows.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.d_2;
import io.realm.internal.objectstore.OsKeyPathMapping;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    static final Map<String, RealmSchema> files = new HashMap<>();
    final d_2 mediator;
    final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    public final OsKeyPathMapping e = new OsKeyPathMapping();
    public ColumnIndices columnIndices;
    public long version;

    RealmSchema(d_2 mediator) {
        this.mediator = mediator;
    }

    static synchronized RealmSchema of(RealmConfiguration configuration) {
        return files.computeIfAbsent(configuration.canonicalPath, path -> new RealmSchema(configuration.mediator));
    }

    /**
     * A class the mediator does not know still gets a table, named by its simple name and with no
     * primary key, while Realm rejects it as not part of the schema.
     */
    @SuppressWarnings("unchecked")
    public synchronized Table getTable(Class<?> clazz) {
        Class<? extends z0_2> model = Util.a((Class<? extends z0_2>) clazz);
        return tables.computeIfAbsent(model, c -> {
            OsObjectSchemaInfo info = mediator.f().get(model);
            return info == null ? new Table(model.getSimpleName(), -1) : new Table(info.className, info.primaryKeyColumn());
        });
    }

    /** getTable(String) */
    public synchronized Table i(String className) {
        for (Table table : tables.values()) {
            if (table.getName().equals(className)) {
                return table;
            }
        }
        throw new IllegalArgumentException("Class " + className + " is not part of the schema");
    }

    /** getAll */
    public synchronized Set<RealmObjectSchema> e() {
        // Only classes whose table getTable has already made are listed, while Realm lists every
        // class in the file's schema.
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (Table table : tables.values()) {
            all.add(new RealmObjectSchema(table.getName()));
        }
        return all;
    }

    public void checkColumnInfo() {
        if (columnIndices == null) {
            columnIndices = new ColumnIndices(mediator, new OsSchemaInfo(mediator.f().values()));
        }
    }

    synchronized Map<Table, Table> snapshot() {
        Map<Table, Table> copies = new HashMap<>();
        for (Table table : tables.values()) {
            copies.put(table, table.copy());
        }
        return copies;
    }

    synchronized void restore(Map<Table, Table> snapshot) {
        for (Table table : tables.values()) {
            table.restore(snapshot.get(table));
        }
    }
}
