// Stand-in for Realm's io.realm.internal.ColumnIndices: the column info of each model class, made once
// by the mediator.
package io.realm.internal;

import io.realm.z0_2;
import java.util.HashMap;
import java.util.Map;
import storage.SchemaInfo;

public final class ColumnIndices {
    final d_2 mediator;
    final OsSchemaInfo schemaInfo;
    final Map<Class<? extends z0_2>, SchemaInfo> infos = new HashMap<>();

    public ColumnIndices(d_2 mediator, OsSchemaInfo schemaInfo) {
        this.mediator = mediator;
        this.schemaInfo = schemaInfo;
    }

    public synchronized SchemaInfo getColumnInfo(Class<? extends z0_2> clazz) {
        return infos.computeIfAbsent(Util.a(clazz), c -> mediator.b(c, schemaInfo));
    }
}
