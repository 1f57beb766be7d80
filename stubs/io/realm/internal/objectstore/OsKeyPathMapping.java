// Stand-in for Realm's io.realm.internal.objectstore.OsKeyPathMapping: resolves a field name of a
// predicate string on a stored object.
package io.realm.internal.objectstore;

import java.lang.reflect.Field;

public class OsKeyPathMapping {
    public Object get(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // Realm's mapping only renames key paths natively; this stub reads the field by
                // reflection.
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + object.getClass().getSimpleName() + "'.");
    }
}
