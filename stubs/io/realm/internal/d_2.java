// Stand-in for Realm's io.realm.internal.RealmProxyMediator under its scrambled name: what a Realm
// asks about its model classes (copy in/out, schema and column info, names, primary keys).
package io.realm.internal;

import io.realm.n0_2;
import io.realm.y_2;
import io.realm.z0_2;
import java.util.List;
import java.util.Map;
import java.util.Set;
import storage.ObjectContext;
import storage.SchemaInfo;

public abstract class d_2 {
    /** copyOrUpdate */
    public abstract <E extends z0_2> E a(n0_2 realm, E obj, boolean update, Map<z0_2, c_2> cache, Set<y_2> flags);

    /** createColumnInfo */
    public abstract SchemaInfo b(Class<? extends z0_2> clazz, OsSchemaInfo schemaInfo);

    /** createDetachedCopy */
    public abstract <E extends z0_2> E c(E realmObject, int maxDepth, Map<z0_2, c_2.a_2<z0_2>> cache);

    /** getClazz */
    public final <T extends z0_2> Class<T> d(String className) {
        return e(className);
    }

    protected abstract <T extends z0_2> Class<T> e(String className);

    /** getExpectedObjectSchemaInfoMap */
    public abstract Map<Class<? extends z0_2>, OsObjectSchemaInfo> f();

    /** getModelClasses */
    public abstract Set<Class<? extends z0_2>> h();

    /** getSimpleClassName */
    public final String j(Class<? extends z0_2> clazz) {
        return k(Util.a(clazz));
    }

    protected abstract String k(Class<? extends z0_2> clazz);

    /** hasPrimaryKey */
    public final boolean l(Class<? extends z0_2> clazz) {
        return m(Util.a(clazz));
    }

    protected abstract boolean m(Class<? extends z0_2> clazz);

    /** isEmbedded */
    public abstract <E extends z0_2> boolean n(Class<E> clazz);

    /** newInstance */
    public abstract <E extends z0_2> E o(Class<E> modelClass, Object realm, ObjectContext row, SchemaInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    /** transformerApplied */
    public abstract boolean p();

    /** updateEmbeddedObject */
    public abstract <E extends z0_2> void q(n0_2 realm, E obj, E newObject, Map<z0_2, c_2> cache, Set<y_2> flags);
}
