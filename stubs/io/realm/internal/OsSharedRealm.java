// Stand-in for Realm's io.realm.internal.OsSharedRealm: the open file's version, counted in commits.
package io.realm.internal;

import io.realm.RealmSchema;

public final class OsSharedRealm {
    final RealmSchema schema;

    public OsSharedRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public Long getVersionID() {
        return schema.version;
    }
}
