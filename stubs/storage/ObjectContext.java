// Stand-in for Realm's io.realm.internal.Row (the row a proxy reads and writes), under the name the
// proxies use.
package storage;

import io.realm.internal.Table;

/**
 * Declares only the string accessors of Realm's Row, not its getters and setters for other column
 * types.
 */
public interface ObjectContext {
    Table getTable();

    long getObjectKey();

    String getString(long columnKey);

    void setNull(long columnKey);

    void setString(long columnKey, String value);
}
