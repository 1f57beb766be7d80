// Stand-in for Realm's io.realm.internal.ColumnInfo, under the name the proxies use: the column key of
// each field of one class, looked up by name in the class schema.
package storage;

import io.realm.internal.OsObjectSchemaInfo;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SchemaInfo {
    public final Map<String, Long> columnKeys;
    public final boolean mutable;

    public SchemaInfo(int size, boolean mutable) {
        this.columnKeys = new LinkedHashMap<>(size);
        this.mutable = mutable;
    }

    public long addColumn(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        // Keeps only the column key per field, unlike Realm's ColumnInfo, which also records each
        // column's type and linked class.
        long key = objectSchemaInfo.getProperty(internalName).columnKey;
        columnKeys.put(javaName, key);
        return key;
    }

    public abstract void copy(SchemaInfo src, SchemaInfo dst);
}
