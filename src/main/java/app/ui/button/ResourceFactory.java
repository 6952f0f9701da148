/*
 * Abstract class whose three methods, one final and one synchronized on the instance, each return
 * null whatever arguments they receive.
 */
package app.ui.button;

import java.nio.BufferUnderflowException;
import java.security.AccessControlContext;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;
import java.time.Year;

abstract class ResourceFactory {
    public Runnable createRunnable(UnsatisfiedLinkError error, Comparable comparable) {
        return null;
    }

    final StackOverflowError createError(Readable readable, AccessControlContext context, PrivilegedExceptionAction action) {
        return null;
    }

    /**
     * synchronized, so concurrent calls on one instance run one at a time.
     */
    synchronized BufferUnderflowException lookupError(Year year, Short value, PolicySpi policySpi) {
        return null;
    }
}
