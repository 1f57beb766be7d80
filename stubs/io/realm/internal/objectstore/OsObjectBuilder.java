// Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects column values, then
// inserts them as a new row or writes them over the row with the same primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    final Table table;
    final Map<Long, Object> values = new HashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        // The import flags are ignored here; Realm uses them to skip setting unchanged values.
        this.table = table;
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public UncheckedRow createNewObject() {
        return table.insert(values);
    }

    public void updateExistingTopLevelObject() {
        table.upsert(values);
    }
}
