/*
 * Immutable permission name whose string form adds a fixed label before the name.
 */
package permission;

import androidx.annotation.NonNull;

public final class Permission {
    public final String name;

    public Permission(@NonNull String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Permission name: " + name;
    }
}
