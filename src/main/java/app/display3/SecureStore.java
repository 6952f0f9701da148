/*
 * Holds a volatile permission, a volatile random source, a public Readable and a private action
 * error. Both of its methods return null without reading their arguments.
 */
package app.display3;

import java.security.BasicPermission;
import java.security.Certificate;
import java.security.PrivilegedActionException;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Collections;

public class SecureStore {
    volatile BasicPermission permission;
    public Readable source;
    volatile SecureRandom random;

    private PrivilegedActionException actionError;

    /**
     * Synchronized on the instance, so concurrent calls on one store run one at a time.
     */
    synchronized Collections collectActions(
            java.time.DayOfWeek week,
            java.security.PrivilegedExceptionAction action1,
            java.security.PrivilegedExceptionAction action2,
            NoSuchMethodException exception) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; it returns null for any certificate or values
     * passed.
     */
    final java.security.KeyStore loadKeyStore(
            Certificate certificate,
            Double double1,
            Short short1,
            Security security) {
        return null;
    }
}
