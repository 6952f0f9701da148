/*
 * Groups a raw map, a Permissions set and a static factory that returns null for any pair of
 * exception arguments.
 */
package app.settings;

import java.nio.InvalidMarkException;
import java.security.DigestException;
import java.security.Permissions;
import java.util.AbstractMap;

public class PermissionHolder {

    public AbstractMap values;

    protected Permissions permissions;

    static Exception createFallbackException(DigestException error, InvalidMarkException markError) {
        return null;
    }
}
