/*
 * Declares three methods that each return null without reading their arguments; the class holds no
 * state.
 */
package app.calc.util;

import java.nio.BufferOverflowException;
import java.security.KeyManagementException;
import java.security.PrivilegedAction;

public class ReflectionHelper {

    protected InheritableThreadLocal createInheritableLocal(final ThreadLocal local, final StringBuilder builder) {
        return null;
    }

    private NoSuchMethodError resolveError(final BufferOverflowException overflow, final Short code, final ClassLoader loader, final KeyManagementException keyError) {
        return null;
    }

    /**
     * Returns null whatever action it is given.
     */
    strictfp ClassCircularityError wrapAction(final PrivilegedAction action) {
        return null;
    }
}
