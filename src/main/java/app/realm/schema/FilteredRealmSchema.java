package app.realm.schema;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.d_2;
import io.realm.n0_2;
import io.realm.y_2;
import io.realm.z0_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.ObjectContext;
import storage.SchemaInfo;

/**
 * Wraps another schema mediator, delegate, to expose only a subset of its model classes. The
 * constructor fixes the set allowedClasses once. Per-class operations call checkClassInSchema,
 * which throws IllegalArgumentException for a class outside the set, and then forward to delegate.
 * h reports the subset and f filters delegate's table map to it.
 */
public class FilteredRealmSchema extends d_2 {

    public final d_2 delegate;
    public final Set<Class<? extends z0_2>> allowedClasses;

    /**
     * With a null delegate the allowed set is empty. Example: if the delegate has {A, B, C}, an
     * include list [A, D] gives {A}, because D is unknown to the delegate; the same list as an
     * exclude list gives {B, C}.
     */
    public FilteredRealmSchema(d_2 delegate, Collection<Class<? extends z0_2>> classesToInclude, boolean classesShouldBeExcluded) {
        this.delegate = delegate;
        Set<Class<? extends z0_2>> allowedClasses = new HashSet<Class<? extends z0_2>>();
        if (delegate != null) {
            Set<Class<? extends z0_2>> modelClasses = delegate.h();
            if (!classesShouldBeExcluded) {
                // Check if the class actually exists in the original Schema and only then add to allowed list
                for (Class<? extends z0_2> clazz : classesToInclude) {
                    if (modelClasses.contains(clazz)) {
                        allowedClasses.add(clazz);
                    }
                }
            } else {
                for (Class<? extends z0_2> clazz : modelClasses) {
                    if (!classesToInclude.contains(clazz)) {
                        allowedClasses.add(clazz);
                    }
                }
            }
        }
        // Made unmodifiable because h returns this set directly to callers.
        this.allowedClasses = Collections.unmodifiableSet(allowedClasses);
    }

    @Override
    public <E extends z0_2> E a(n0_2 realm,
                                                E obj,
                                                boolean update,
                                                Map<z0_2, c_2> cache,
                                                Set<y_2> flags){

        // The object's runtime class goes through Util.a before the check; b, k, o and n check the
        // class as given.
        checkClassInSchema(Util.a(obj.getClass()));
        return delegate.a(realm, obj, update, cache, flags);
    }

    @Override
    public SchemaInfo b(Class<? extends z0_2> clazz,
                                                  OsSchemaInfo dynamicSchema) {
        checkClassInSchema(clazz);
        return delegate.b(clazz, dynamicSchema);
    }

    @Override
    public <E extends z0_2> E c(E realmObject, int maxDepth, Map<z0_2, c_2.a_2<z0_2>> cache){
        checkClassInSchema(Util.a(realmObject.getClass()));
        return delegate.c(realmObject, maxDepth, cache);

    }

    @Override
    public <T extends z0_2> Class<T> e(String className ){
        // No membership check here, and the call goes to delegate.d, not delegate.e.
        return delegate.d(className);
    }

    @Override
    public Map<Class<? extends z0_2>, OsObjectSchemaInfo> f(){
        // A new map is built on each call, holding only the tables whose class is allowed.
        Map<Class<? extends z0_2>, OsObjectSchemaInfo> tables = new HashMap<Class<? extends z0_2>, OsObjectSchemaInfo>();
        for (Map.Entry<Class<? extends z0_2>, OsObjectSchemaInfo> entry : delegate.f().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                tables.put(entry.getKey(), entry.getValue());
            }
        }

        return tables;
    }

    @Override
    public Set<Class<? extends z0_2>> h(){
        return allowedClasses;
    }

    @Override
    public String k(Class<? extends z0_2> clazz){
        checkClassInSchema(clazz);
        // Forwards to delegate.j after the check.
        return delegate.j(clazz);
    }

    @Override
    public boolean m(Class<? extends z0_2> clazz){
        // Forwards to delegate.l with no membership check.
        return delegate.l(clazz);
    }

    @Override
    public <E extends z0_2> boolean n(Class<E> clazz){
        checkClassInSchema(Util.a(clazz));
        return delegate.n(clazz);

    }

    @Override
    public <E extends z0_2> E o(
            Class<E> modelClass,
            Object json,
            ObjectContext objectContext,
            SchemaInfo schema,
            boolean checkDateType,
            List<String> excludeFields){
        checkClassInSchema(modelClass);
        return delegate.o(modelClass, json, objectContext, schema, checkDateType, excludeFields);
    }

    @Override
    public boolean p(){
        // A null delegate reports true.
        if (delegate == null) {
            return true;
        } else {
            return delegate.p();
        }
    }

    @Override
    public <E extends z0_2> void q(n0_2 realm,
                                                         E obj,
                                                         E newObject,
                                                         Map<z0_2, c_2> cache,
                                                         Set<y_2> flags){
        checkClassInSchema(Util.a(newObject.getClass()));
        delegate.q(realm, obj, newObject, cache, flags);
    }

    public final void checkClassInSchema(Class<? extends z0_2> clazz) {
        if (!allowedClasses.contains(clazz)) {
            // The message names the class by its simple name.
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
