// Stand-in for Realm's io.realm.RealmQuery: conditions on the fields of one stored class (read by
// reflection), grouped through its TableQuery, then sorted.
package io.realm;

import io.realm.internal.TableQuery;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    public final n0_2 b;
    public final TableQuery c = new TableQuery();
    final Class<E> clazz;
    Comparator<Object> order;

    public RealmQuery(n0_2 realm, Class<E> clazz) {
        this.b = realm;
        this.clazz = clazz;
    }

    Field field(String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    RealmQuery<E> where(String name, Predicate<Object> test) {
        b.checkIfValid();
        Field field = field(name);
        c.add(o -> test.test(get(o, field)));
        return this;
    }

    /** equalTo(String, Boolean) */
    public RealmQuery<E> a(String field, Boolean value) {
        return where(field, v -> Objects.equals(v, value));
    }

    /** equalTo(String, String) */
    public RealmQuery<E> b(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    /** isNotNull */
    public RealmQuery<E> e(String field) {
        return where(field, Objects::nonNull);
    }

    /** isNull */
    public RealmQuery<E> f(String field) {
        return where(field, Objects::isNull);
    }

    /** sort */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> h(String name, Sort sort) {
        b.checkIfValid();
        Field field = field(name);
        Comparator<Object> by = Comparator.comparing(o -> (Comparable) get(o, field), Comparator.nullsFirst(Comparator.naturalOrder()));
        by = sort == Sort.DESCENDING ? by.reversed() : by;
        order = order == null ? by : order.thenComparing(by);
        return this;
    }

    /** findAll */
    @SuppressWarnings("unchecked")
    public RealmResults<E> c() {
        // The list is filled once and later writes do not change it, unlike Realm's results, which
        // are live on a looper thread.
        b.checkIfValid();
        List<E> found = new ArrayList<>();
        for (Object o : b.schema.getTable(clazz).objects) {
            if (c.matches(o)) {
                found.add((E) o);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(b, found);
    }

    /** findFirst */
    public E d() {
        RealmResults<E> all = c();
        return all.isEmpty() ? null : all.get(0);
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != c1_2.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
