/*
 * Whether a permission request is under way or none was made.
 */
package permission;

public enum PermissionRequestStatus {
    REQUEST_ONGOING,
    NO_PERMISSIONS_REQUESTED
}
