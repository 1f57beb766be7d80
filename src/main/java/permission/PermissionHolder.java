/*
 * Wraps exactly one Permission in a final field set at construction.
 */
package permission;

import androidx.annotation.NonNull;

public final class PermissionHolder {
    public final Permission permission;

    public PermissionHolder(@NonNull Permission permission) {
        this.permission = permission;
    }
}
