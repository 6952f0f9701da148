/*
 * Final, package-private holder of a security identity, an algorithm parameter generator and a
 * stored class-lookup error. It also declares a private random-source method and two
 * error-building overloads that differ only in their parameters.
 */
package eval.config;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.security.Signer;
import java.util.AbstractMap;

final class ConfigHolder {
    /**
     * Volatile, so a write from one thread is seen by reads on other threads without locking.
     */
    volatile Identity identity;
    protected AlgorithmParameterGeneratorSpi parameterGenerator;
    private ClassNotFoundException lookupError;

    private SecureRandom generateRandom() {
        return null;
    }

    /**
     * Synchronized on this holder, unlike the strictfp overload that takes a map and a security
     * error.
     */
    synchronized IncompatibleClassChangeError createError(Iterable iterable, Signer signer, PrivilegedAction action, ClassCastException error) {
        return null;
    }

    strictfp IncompatibleClassChangeError createError(AbstractMap map, GeneralSecurityException error) {
        return null;
    }
}
