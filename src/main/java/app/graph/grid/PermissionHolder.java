/*
 * Package-private final holder for a Permission and a CloneNotSupportedException.
 */
package app.graph.grid;

import java.security.Permission;

final class PermissionHolder {
    public Permission permission;
    protected CloneNotSupportedException cloneFailure;
}
