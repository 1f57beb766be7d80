// Stand-in for Realm's io.realm.internal.Property: one column of a class schema. The "native" handles
// the proxies pass around index a table of the created objects.
package io.realm.internal;

import io.realm.RealmFieldType;
import java.util.ArrayList;
import java.util.List;

public class Property {
    public static final int REQUIRED = 0;
    public static final int OPTIONAL = 64;
    static final List<Object> handles = new ArrayList<>();

    public final String name;
    public final int type;
    public final boolean primary;
    public final boolean indexed;
    public long columnKey = -1;

    Property(String name, int type, boolean primary, boolean indexed) {
        this.name = name;
        this.type = type;
        this.primary = primary;
        this.indexed = indexed;
    }

    static synchronized long handle(Object object) {
        handles.add(object);
        return handles.size() - 1;
    }

    static synchronized Object get(long handle) {
        return handles.get((int) handle);
    }

    /**
     * publicName is dropped here, so a property keeps only its internal name.
     */
    public static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean isPrimary, boolean isIndexed) {
        return handle(new Property(name, type, isPrimary, isIndexed));
    }

    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean required) {
        return fieldType.nativeValue | (required ? REQUIRED : OPTIONAL);
    }
}
