// Stand-in for Realm's io.realm.BaseRealm: the parts of an open Realm that proxies read (thread, file,
// schema, version) and the per-thread context a proxy takes its row from while it is constructed.
package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;
import java.util.List;
import storage.SchemaInfo;

public abstract class BaseRealm {
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    public final long threadId = Thread.currentThread().getId();
    public final RealmConfiguration configuration;
    public final RealmSchema schema;
    public final OsSharedRealm sharedRealm;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.schema = RealmSchema.of(configuration);
        this.sharedRealm = new OsSharedRealm(schema);
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void d() {
        checkIfValid();
    }

    /**
     * Always false here, whereas Realm returns true for a frozen instance.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;
        public UncheckedRow row;
        public SchemaInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludedFields;

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludedFields = null;
        }
    }
}
