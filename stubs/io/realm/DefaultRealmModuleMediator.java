// Stand-in for the mediator that Realm's annotation processor generates: it serves the proxy classes
// the app holds (each a subclass of its model with a static expectedObjectSchemaInfo, a nested column
// info, copyOrUpdate and copy), called by reflection.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.c_2;
import io.realm.internal.d_2;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import storage.ObjectContext;
import storage.SchemaInfo;

public class DefaultRealmModuleMediator extends d_2 {
    static final Class<?>[] PROXIES = {MetafieldRealmProxy.class};
    final Map<Class<? extends z0_2>, Class<?>> proxies = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public DefaultRealmModuleMediator() {
        for (Class<?> proxy : PROXIES) {
            proxies.put((Class<? extends z0_2>) proxy.getSuperclass(), proxy);
        }
    }

    /**
     * An unknown class throws IllegalArgumentException here, while Realm's generated mediator
     * throws its RealmException with the same message.
     */
    Class<?> proxy(Class<?> clazz) {
        Class<?> proxy = proxies.get(clazz);
        if (proxy == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return proxy;
    }

    static Object call(Class<?> proxy, String name, Object... args) {
        for (Method method : proxy.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(null, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                }
            }
        }
        throw new IllegalStateException(proxy + " has no " + name);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends z0_2> E a(n0_2 realm, E obj, boolean update, Map<z0_2, c_2> cache, Set<y_2> flags) {
        Class<?> proxy = proxy(io.realm.internal.Util.a(obj.getClass()));
        realm.schema.checkColumnInfo();
        return (E) call(proxy, "copyOrUpdate", realm, realm.schema.columnIndices.getColumnInfo(obj.getClass()), obj, update, cache, flags);
    }

    @Override
    public SchemaInfo b(Class<? extends z0_2> clazz, OsSchemaInfo schemaInfo) {
        for (Class<?> nested : proxy(clazz).getClasses()) {
            if (SchemaInfo.class.isAssignableFrom(nested)) {
                try {
                    return (SchemaInfo) nested.getConstructor(OsSchemaInfo.class).newInstance(schemaInfo);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(clazz + " has no column info");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends z0_2> E c(E realmObject, int maxDepth, Map<z0_2, c_2.a_2<z0_2>> cache) {
        return (E) call(proxy(io.realm.internal.Util.a(realmObject.getClass())), "copy", realmObject, 0, maxDepth, cache);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends z0_2> Class<T> e(String className) {
        for (Class<? extends z0_2> clazz : proxies.keySet()) {
            if (k(clazz).equals(className)) {
                return (Class<T>) clazz;
            }
        }
        throw new IllegalArgumentException(className + " is not part of the schema for this Realm.");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<? extends z0_2>, OsObjectSchemaInfo> f() {
        Map<Class<? extends z0_2>, OsObjectSchemaInfo> infos = new LinkedHashMap<>();
        for (Map.Entry<Class<? extends z0_2>, Class<?>> entry : proxies.entrySet()) {
            try {
                infos.put(entry.getKey(), (OsObjectSchemaInfo) entry.getValue().getField("expectedObjectSchemaInfo").get(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return infos;
    }

    @Override
    public Set<Class<? extends z0_2>> h() {
        return Collections.unmodifiableSet(proxies.keySet());
    }

    @Override
    public String k(Class<? extends z0_2> clazz) {
        proxy(clazz);
        return f().get(clazz).className;
    }

    @Override
    public boolean m(Class<? extends z0_2> clazz) {
        proxy(clazz);
        return f().get(clazz).primaryKeyColumn() >= 0;
    }

    @Override
    public <E extends z0_2> boolean n(Class<E> clazz) {
        proxy(clazz);
        return f().get(clazz).embedded;
    }

    @Override
    public <E extends z0_2> E o(Class<E> modelClass, Object realm, ObjectContext row, SchemaInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            context.realm = (BaseRealm) realm;
            context.row = (io.realm.internal.UncheckedRow) row;
            context.columnInfo = columnInfo;
            context.acceptDefaultValue = acceptDefaultValue;
            context.excludedFields = excludeFields;
            return modelClass.cast(proxy(modelClass).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            context.clear();
        }
    }

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public <E extends z0_2> void q(n0_2 realm, E obj, E newObject, Map<z0_2, c_2> cache, Set<y_2> flags) {
        throw new IllegalArgumentException(k(io.realm.internal.Util.a(newObject.getClass())) + " is not an embedded class.");
    }
}
