/*
 * Holds a clock, a pending throwable and two volatile fields, none of them assigned in this class,
 * plus four methods that each return null.
 */
package app.calc.util.helper;

import app.calc.dialog.ParseContext;

import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.time.Clock;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

final class ClockHelper {
    /**
     * Because the field is volatile, a write made on one thread is visible to reads on other
     * threads.
     */
    volatile OffsetDateTime lastUpdated;
    protected Throwable pending;
    volatile Error status;
    private Clock clock;

    private PrivilegedActionException buildActionException(final SecurityException securityError, final KeyStore store, final SecureClassLoader loader, final OffsetTime time) {
        return null;
    }

    /**
     * Returns null, so callers never receive a ParseContext from this method.
     */
    final ParseContext createSession() {
        return null;
    }

    final Cloneable copyValue() {
        return null;
    }

    final KeyStoreSpi createStore(final IllegalArgumentException argumentError, final Iterable items, final StrictMath math) {
        return null;
    }
}
