// Stand-in for Realm's io.realm.Realm under its scrambled name (Realm extends it): an in-memory object
// store. Objects are kept by reference in one table per class, matched by the field marked @PrimaryKey;
// linked objects and lists of objects are stored with their owner. Data is shared by all instances of
// one file; each thread gets its own instance.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;
import io.realm.internal.Util;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class n0_2 extends BaseRealm {
    static final RealmConfiguration defaultConfiguration = new RealmConfiguration("default.realm", new DefaultRealmModuleMediator());
    static final ThreadLocal<Realm> instances = new ThreadLocal<>();
    public final RealmSchema q = schema;
    Map<Table, Table> snapshot;

    n0_2(RealmConfiguration configuration) {
        super(configuration);
    }

    public static Realm b0() {
        Realm realm = instances.get();
        if (realm == null || realm.closed) {
            // Realm throws IllegalStateException until Realm.init has set a default configuration;
            // this stub always builds one.
            realm = new Realm(defaultConfiguration);
            instances.set(realm);
        }
        return realm;
    }

    public static Realm getDefaultInstance() {
        return b0();
    }

    public RealmSchema E() {
        return schema;
    }

    public boolean K() {
        return snapshot != null;
    }

    public boolean isInTransaction() {
        return K();
    }

    public void beginTransaction() {
        checkIfValid();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        snapshot = schema.snapshot();
    }

    public void h() {
        checkInTransaction();
        snapshot = null;
        schema.version++;
    }

    public void commitTransaction() {
        h();
    }

    public void b() {
        checkInTransaction();
        schema.restore(snapshot);
        snapshot = null;
    }

    public void cancelTransaction() {
        b();
    }

    public void close() {
        if (snapshot != null) {
            b();
        }
        // One close() here closes the instance for every caller on the thread; Realm counts each
        // getDefaultInstance and closes only when every one has been matched by close().
        closed = true;
    }

    void checkInTransaction() {
        checkIfValid();
        if (snapshot == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void Y(z0_2 object) {
        checkInTransaction();
        // Realm copies the object's values into the file, but here the object itself is kept.
        // Later changes to it therefore show in the store, even outside a transaction.
        store(object, true, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    public void delete(Class<? extends z0_2> clazz) {
        checkInTransaction();
        schema.getTable(clazz).objects.clear();
    }

    /** Puts the object into its class table (replacing the one with the same primary key) and its links into theirs. */
    void store(Object object, boolean update, Set<Object> seen) {
        if (object == null || !seen.add(object)) {
            return;
        }
        Class<?> clazz = Util.a(((z0_2) object).getClass());
        List<Object> objects = schema.getTable(clazz).objects;
        Field pk = primaryKey(clazz);
        int at = -1;
        for (int i = 0; i < objects.size(); i++) {
            Object stored = objects.get(i);
            if (stored == object || (pk != null && Objects.equals(RealmQuery.get(stored, pk), RealmQuery.get(object, pk)))) {
                at = i;
                break;
            }
        }
        if (at < 0) {
            objects.add(object);
        } else if (objects.get(at) != object) {
            if (!update) {
                throw new IllegalArgumentException("Primary key value already exists: " + RealmQuery.get(object, pk));
            }
            Object replaced = objects.set(at, object);
            if (replaced instanceof c1_2) {
                ((c1_2) replaced).table = null;
            }
        }
        if (object instanceof c1_2) {
            ((c1_2) object).table = schema.getTable(clazz);
        }
        for (Field field : RealmQuery.fields(clazz)) {
            Object value = RealmQuery.get(object, field);
            if (value instanceof z0_2) {
                store(value, true, seen);
            } else if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item instanceof z0_2) {
                        store(item, true, seen);
                    }
                }
            }
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : RealmQuery.fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }
}
