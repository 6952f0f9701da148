/*
 * Abstract package-private base holding two volatile fields and two methods. Each method returns
 * null whatever arguments it receives.
 */
package app.variables;

import java.nio.InvalidMarkException;
import java.security.IdentityScope;
import java.security.PolicySpi;
import java.security.SecureRandomSpi;
import java.time.Duration;

abstract class PlaceholderBase {
    /**
     * Volatile, so writes made on one thread are visible to readers on other threads.
     */
    volatile VirtualMachineError vmError;
    volatile StringBuilder builder;

    /**
     * Synchronized on the instance, so concurrent calls on one object are serialized.
     */
    synchronized ArrayIndexOutOfBoundsException createIndexError(IdentityScope scope, Error error,
                                                                 PolicySpi policySpi, InvalidMarkException markException) {
        return null;
    }

    final StringBuffer find(SecureRandomSpi randomSpi, ClassNotFoundException classError,
                            IllegalThreadStateException threadStateError, Duration duration) {
        return null;
    }
}
