// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: a class name and its columns; each column's
// key is its position.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    public final String className;
    public final boolean embedded;
    public final long nativePtr;
    final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String publicName, String className, boolean embedded, Object unused) {
        this.className = className;
        this.embedded = embedded;
        this.nativePtr = Property.handle(this);
    }

    /**
     * computedProperties are ignored here, while Realm adds them to the class schema as well.
     */
    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = (OsObjectSchemaInfo) Property.get(nativePtr);
        for (long handle : persistedProperties) {
            Property property = (Property) Property.get(handle);
            property.columnKey = info.properties.size();
            info.properties.add(property);
        }
    }

    public Property getProperty(String name) {
        for (Property property : properties) {
            if (property.name.equals(name)) {
                return property;
            }
        }
        throw new IllegalStateException("Property '" + name + "' cannot be found in class " + className);
    }

    public long primaryKeyColumn() {
        for (Property property : properties) {
            if (property.primary) {
                return property.columnKey;
            }
        }
        return -1;
    }
}
