/*
 * Names one field to encode and carries a map of extra properties keyed by class. Two descriptors
 * are equal only when both name and properties match.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String fieldName, Map<Class<?>, Object> props) {
        this.name = fieldName;
        this.properties = props;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        // Gives an empty property map, so of("id") equals any other descriptor named "id" that has
        // no properties.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        // Mixes the same two parts that equals compares, so equal descriptors hash alike. A null
        // name throws here and in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
