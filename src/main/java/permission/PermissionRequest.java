/*
 * Built from a permission and its grant result, yet declares no fields.
 */
package permission;

import androidx.annotation.NonNull;

public final class PermissionRequest {
    public PermissionRequest(@NonNull Permission permission, boolean grantResult) {

    }
}
