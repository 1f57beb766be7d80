/*
 * Binds a Banner to a stored "Metafield" row with five string columns: id, namespace, key, type
 * and value. Its getters and setters read and write that row through the column indexes held in
 * MetafieldColumnInfo. copyOrUpdate turns a Banner into a bound proxy, either inserting a row or
 * updating the row with the same id, and copy works the other way, filling a detached Banner from
 * a proxy. Each proxy is set up through a per-thread object context: copyOrUpdate fills it with
 * realm, row and column info before construction and clears it afterwards, and
 * realm$injectObjectContext copies it into proxyState. equals and hashCode identify a proxy by
 * realm file, table and object key.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.Banner;
import storage.ObjectContext;
import storage.SchemaInfo;

public class MetafieldRealmProxy extends Banner implements RealmObjectProxy {
    /**
     * Built once when the class loads, from five persisted STRING properties and no computed ones
     * for the "Metafield" schema.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set in realm$injectObjectContext from the context's column info; its indexes locate each
     * field's column in the bound row.
     */
    public MetafieldColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It holds the realm, the row, the construction
     * flag and the default-value rule that every accessor consults.
     */
    public ProxyState<Banner> proxyState;

    /**
     * Maps each Metafield field to the column index that addColumn returns from the "Metafield"
     * object schema; the 5 passed to super matches the five columns added below.
     */
    public static final class MetafieldColumnInfo extends SchemaInfo {
        public long idIndex;
        public long keyIndex;
        public long namespaceIndex;
        public long typeIndex;
        public long valueIndex;

        public MetafieldColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Metafield");
            this.idIndex = addColumn("id", "id", objectSchemaInfo);
            this.namespaceIndex = addColumn("namespace", "namespace", objectSchemaInfo);
            this.keyIndex = addColumn("key", "key", objectSchemaInfo);
            this.typeIndex = addColumn("type", "type", objectSchemaInfo);
            this.valueIndex = addColumn("value", "value", objectSchemaInfo);
        }

        /**
         * Both casts throw ClassCastException unless src and dst are MetafieldColumnInfo.
         * Afterwards dst resolves every field to the same column as src.
         */
        @Override
        public final void copy(SchemaInfo src, SchemaInfo dst) {
            MetafieldColumnInfo srcInfo = (MetafieldColumnInfo) src;
            MetafieldColumnInfo dstInfo = (MetafieldColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.namespaceIndex = srcInfo.namespaceIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
        }
    }

    /**
     * The body dereferences proxyState, so it must already be set when this line runs. It marks
     * construction as done, after which the setters write to the row and setId throws.
     */
    public MetafieldRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Properties are created in the same order (id, namespace, key, type, value) in which
     * MetafieldColumnInfo adds its columns. id is the only property whose first boolean flag is
     * true, and it is the column that copyOrUpdate searches by and that setId refuses to change.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(realmFieldType, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("namespace", "", Property.convertFromRealmFieldType(realmFieldType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("key", "", Property.convertFromRealmFieldType(realmFieldType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("type", "", Property.convertFromRealmFieldType(realmFieldType, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("value", "", Property.convertFromRealmFieldType(realmFieldType, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "Metafield", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Returns a bound Banner for object in this realm. It first reuses object if it already
     * belongs to this realm, then reuses a cached proxy. Next, when update is true, it looks up
     * the row with the same id and overwrites its five columns. Otherwise, or when no such row
     * exists, it inserts a new row and binds a fresh proxy to it. Each new proxy is put in cache
     * under the source object.
     */
    public static Banner copyOrUpdate(Realm realm, MetafieldColumnInfo columnInfo2, Banner object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy managedObject = (RealmObjectProxy) object;
            // A frozen object, or one not attached to any realm, falls through and is copied like
            // a plain Banner.
            if (!RealmObject.isFrozen(object) && managedObject.realmGet$proxyState().realm != null) {
                BaseRealm session = managedObject.realmGet$proxyState().realm;
                // On the same thread, a proxy from the same realm file is returned unchanged,
                // while one from a different file is copied into this realm.
                if (session.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (session.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext sessionContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Reusing the same cache across calls makes a Banner seen twice map to its existing proxy
        // instead of producing a second row.
        RealmObjectProxy managedObject2 = cache.get(object);
        if (managedObject2 != null) {
            return (Banner) managedObject2;
        }
        if (update) {
            // Look up an existing row by primary key; fall back to insert when none exists
            Table table = realm.schema.getTable(Banner.class);
            long primaryKey = columnInfo2.idIndex;
            String id = object.getId();
            // A null id is looked up with findFirstNull, so it matches the first row whose id
            // column is null.
            long findFirstNull = id == null ? table.findFirstNull(primaryKey) : table.findFirstString(primaryKey, id);
            // For example, with update true and id "a1" absent from the table, the lookup gives
            // -1, update turns false, and the method goes on to insert a new row with id "a1".
            if (findFirstNull == -1) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(findFirstNull);
                    List<String> excludedFields = Collections.emptyList();
                    // The context must hold realm, row and column info before the constructor
                    // runs, because the new proxy takes its state from it. The finally block
                    // clears it even if construction throws.
                    sessionContext.realm = realm;
                    sessionContext.row = row;
                    sessionContext.columnInfo = columnInfo2;
                    sessionContext.acceptDefaultValue = false;
                    sessionContext.excludedFields = excludedFields;
                    managedObject2 = new MetafieldRealmProxy();
                    cache.put(object, managedObject2);
                } finally {
                    sessionContext.clear();
                }
            }
        }
        if (update) {
            Table table2 = realm.schema.getTable(Banner.class);
            // All five columns, id included, are written from the source object and then applied
            // to the row found above.
            OsObjectBuilder objectBuilder = new OsObjectBuilder(table2, set);
            objectBuilder.addString(columnInfo2.idIndex, object.getId());
            objectBuilder.addString(columnInfo2.namespaceIndex, object.getNamespace());
            objectBuilder.addString(columnInfo2.keyIndex, object.getKey());
            objectBuilder.addString(columnInfo2.typeIndex, object.getType());
            objectBuilder.addString(columnInfo2.valueIndex, object.getValue());
            objectBuilder.updateExistingTopLevelObject();
            // Returns the proxy built during the lookup step, which is already in the cache for
            // this source.
            return (Banner) managedObject2;
        }
        RealmObjectProxy managedObject3 = cache.get(object);
        if (managedObject3 != null) {
            return (Banner) managedObject3;
        }
        Table table3 = realm.schema.getTable(Banner.class);
        OsObjectBuilder objectBuilder2 = new OsObjectBuilder(table3, set);
        objectBuilder2.addString(columnInfo2.idIndex, object.getId());
        objectBuilder2.addString(columnInfo2.namespaceIndex, object.getNamespace());
        objectBuilder2.addString(columnInfo2.keyIndex, object.getKey());
        objectBuilder2.addString(columnInfo2.typeIndex, object.getType());
        objectBuilder2.addString(columnInfo2.valueIndex, object.getValue());
        // createNewObject inserts the row with all five values set; only after that is a proxy
        // bound to it.
        UncheckedRow newRow = objectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext sessionContext2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        // checkColumnInfo runs before the schema's column map is read. The new proxy gets that
        // schema-wide column info rather than the columnInfo2 argument.
        schema.checkColumnInfo();
        SchemaInfo newColumnInfo = schema.columnIndices.getColumnInfo(Banner.class);
        List<String> excludedFields = Collections.emptyList();
        sessionContext2.realm = realm;
        sessionContext2.row = newRow;
        sessionContext2.columnInfo = newColumnInfo;
        sessionContext2.acceptDefaultValue = false;
        sessionContext2.excludedFields = excludedFields;
        MetafieldRealmProxy metafieldRealmProxy = new MetafieldRealmProxy();
        // Cleared right after construction, so that a later object built on this thread does not
        // pick up this row.
        sessionContext2.clear();
        cache.put(object, metafieldRealmProxy);
        return metafieldRealmProxy;
    }

    /**
     * Fills a new detached Banner from a bound proxy, using cache so that each source is copied at
     * most once per cache. Only string fields are copied, so depth matters only for the cutoff and
     * the cache rule. For example, a source first copied at depth 2 and then reached at depth 1 is
     * refilled, and its minDepth drops to 1. Reached again at depth 3, it returns the cached copy
     * untouched.
     */
    public static Banner copy(Banner object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth, or a null source, yields null instead of a copy.
        if (depth > maxDepth || object == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedCopy = cache.get(object);
        Banner unmanagedObject;
        if (cachedCopy == null) {
            unmanagedObject = new Banner();
            cache.put(object, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
        } else if (depth < cachedCopy.minDepth) {
            unmanagedObject = (Banner) cachedCopy.object;
            cachedCopy.minDepth = depth;
        } else {
            return (Banner) cachedCopy.object;
        }
        // The cast assumes a bound proxy; a plain Banner throws ClassCastException here.
        Realm session = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().realm;
        unmanagedObject.setId(object.getId());
        unmanagedObject.setNamespace(object.getNamespace());
        unmanagedObject.setKey(object.getKey());
        unmanagedObject.setType(object.getType());
        unmanagedObject.setValue(object.getValue());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Runs its body only while proxyState is null, so a second call keeps the first binding. It
     * reads column info, realm, row, acceptDefaultValue and excluded fields from the per-thread
     * context, so that context must be filled beforehand, as copyOrUpdate does before each
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (MetafieldColumnInfo) realmContext.columnInfo;
            ProxyState<Banner> sessionListenerHost = new ProxyState<>(this);
            this.proxyState = sessionListenerHost;
            sessionListenerHost.realm = realmContext.realm;
            sessionListenerHost.row = realmContext.row;
            sessionListenerHost.acceptDefaultValue = realmContext.acceptDefaultValue;
            sessionListenerHost.excludeFields = realmContext.excludedFields;
        }
    }

    /**
     * Every getter checks the realm with checkIfValid before reading, then reads the string at its
     * field's column index from the bound row. The other four getters differ only in that index.
     */
    @Override
    public String getId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public String getKey() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.keyIndex);
    }

    @Override
    public String getNamespace() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.namespaceIndex);
    }

    @Override
    public String getType() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.typeIndex);
    }

    @Override
    public String getValue() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.valueIndex);
    }

    /**
     * While under construction it returns without writing, because the id column is filled through
     * OsObjectBuilder in copyOrUpdate before the proxy exists. After construction, any call throws
     * whatever Errors.create builds, whatever the argument.
     */
    @Override
    public void setId(String object) {
        ProxyState<Banner> sessionListenerHost = this.proxyState;
        // The primary key may only be assigned while the object is being constructed
        if (!sessionListenerHost.underConstruction) {
            throw Errors.create(sessionListenerHost.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Writes in one of two modes, chosen by underConstruction. During construction it writes only
     * if acceptDefaultValue is true, going straight to the table by object key. After construction
     * it checks the realm and writes through the row. In both modes a null argument stores null
     * instead of a string.
     */
    @Override
    public void setKey(String object) {
        ProxyState<Banner> sessionListenerHost = this.proxyState;
        if (sessionListenerHost.underConstruction) {
            // copyOrUpdate always sets acceptDefaultValue to false, so during its constructions
            // this write is skipped.
            if (sessionListenerHost.acceptDefaultValue) {
                ObjectContext row = sessionListenerHost.row;
                if (object == null) {
                    // This path goes through the table with the row's object key and a final true
                    // flag, not through the row setter used after construction.
                    row.getTable().setNull(this.columnInfo.keyIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.keyIndex, row.getObjectKey(), object, true);
                }
            }
        } else {
            sessionListenerHost.realm.checkIfValid();
            if (object == null) {
                this.proxyState.row.setNull(this.columnInfo.keyIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.keyIndex, object);
            }
        }
    }

    /**
     * Same two-mode write as setKey, applied to the namespace column.
     */
    @Override
    public void setNamespace(String object) {
        ProxyState<Banner> sessionListenerHost = this.proxyState;
        if (sessionListenerHost.underConstruction) {
            if (sessionListenerHost.acceptDefaultValue) {
                ObjectContext row = sessionListenerHost.row;
                if (object == null) {
                    row.getTable().setNull(this.columnInfo.namespaceIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.namespaceIndex, row.getObjectKey(), object, true);
                }
            }
        } else {
            sessionListenerHost.realm.checkIfValid();
            if (object == null) {
                this.proxyState.row.setNull(this.columnInfo.namespaceIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.namespaceIndex, object);
            }
        }
    }

    /**
     * Same two-mode write as setKey, applied to the type column.
     */
    @Override
    public void setType(String object) {
        ProxyState<Banner> sessionListenerHost = this.proxyState;
        if (sessionListenerHost.underConstruction) {
            if (sessionListenerHost.acceptDefaultValue) {
                ObjectContext row = sessionListenerHost.row;
                if (object == null) {
                    row.getTable().setNull(this.columnInfo.typeIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.typeIndex, row.getObjectKey(), object, true);
                }
            }
        } else {
            sessionListenerHost.realm.checkIfValid();
            if (object == null) {
                this.proxyState.row.setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.typeIndex, object);
            }
        }
    }

    /**
     * Same two-mode write as setKey, applied to the value column.
     */
    @Override
    public void setValue(String object) {
        ProxyState<Banner> sessionListenerHost = this.proxyState;
        if (sessionListenerHost.underConstruction) {
            if (sessionListenerHost.acceptDefaultValue) {
                ObjectContext row = sessionListenerHost.row;
                if (object == null) {
                    row.getTable().setNull(this.columnInfo.valueIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.valueIndex, row.getObjectKey(), object, true);
                }
            }
        } else {
            sessionListenerHost.realm.checkIfValid();
            if (object == null) {
                this.proxyState.row.setNull(this.columnInfo.valueIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.valueIndex, object);
            }
        }
    }

    /**
     * Two proxies are equal only when both are MetafieldRealmProxy instances from the same realm
     * file, both frozen or both not, at the same realm version, and bound to the same table and
     * object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MetafieldRealmProxy.class != o.getClass()) {
            return false;
        }
        MetafieldRealmProxy aMetafieldRealmProxy = (MetafieldRealmProxy) o;
        BaseRealm actualTypeName = this.proxyState.realm;
        BaseRealm otherTypeName = aMetafieldRealmProxy.proxyState.realm;
        String mediaPath = actualTypeName.configuration.canonicalPath;
        String otherMediaPath = otherTypeName.configuration.canonicalPath;
        if (mediaPath == null ? otherMediaPath != null : !mediaPath.equals(otherMediaPath)) {
            return false;
        }
        if (actualTypeName.isFrozen() != otherTypeName.isFrozen()) {
            return false;
        }
        // Two proxies for the same row, read at different versions of the realm, are therefore
        // unequal.
        if (!actualTypeName.sharedRealm.getVersionID().equals(otherTypeName.sharedRealm.getVersionID())) {
            return false;
        }
        String actualTypeName2 = this.proxyState.row.getTable().getName();
        String otherTypeName2 = aMetafieldRealmProxy.proxyState.row.getTable().getName();
        if (actualTypeName2 == null ? otherTypeName2 != null : !actualTypeName2.equals(otherTypeName2)) {
            return false;
        }
        if (this.proxyState.row.getObjectKey() != aMetafieldRealmProxy.proxyState.row.getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((527 + hash(path)) * 31 + hash(table)) * 31 + the object key folded to an int by
     * XORing its upper and lower 32 bits. For example, key 5 folds to 5, while key 4294967297
     * (upper 1, lower 1) folds to 0. Frozen state and version are left out, so proxies that equals
     * separates by version can share a hash, while equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        ProxyState<Banner> sessionListenerHost = this.proxyState;
        String realmPath = sessionListenerHost.realm.configuration.canonicalPath;
        String tableName = sessionListenerHost.row.getTable().getName();
        long objKey = this.proxyState.row.getObjectKey();
        return ((((((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objKey >>> 32) ^ objKey))));
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it lists every field, printing null
     * as the text "null"; for example, id "7" with the rest null gives "Metafield =
     * proxy[{id:7},{namespace:null},{key:null},{type:null},{value:null}]". Each non-null field is
     * read from the row twice.
     */
    @Override
    public String toString() {
        String str;
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("Metafield = proxy[");
        sb.append("{id:");
        sb.append(getId() != null ? getId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{namespace:");
        sb.append(getNamespace() != null ? getNamespace() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{key:");
        sb.append(getKey() != null ? getKey() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{type:");
        sb.append(getType() != null ? getType() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{value:");
        if (getValue() != null) {
            str = getValue();
        } else {
            str = "null";
        }
        sb.append(str);
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
