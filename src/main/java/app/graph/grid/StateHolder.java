/*
 * Holds a VerifyError and a transient PrivilegedExceptionAction. Each of its four methods returns
 * null whatever arguments it is given.
 */
package app.graph.grid;

import app.calc.dialog.Config;

import java.security.DigestInputStream;
import java.security.KeyFactory;
import java.security.KeyRep;
import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;
import java.security.SecureClassLoader;
import java.security.Signer;
import java.security.Timestamp;
import java.time.Clock;
import java.util.HashMap;

public class StateHolder {
    private VerifyError verifyError;
    transient PrivilegedExceptionAction action;

    private NoSuchMethodError lookupMethod(ProviderException error, KeyRep keyRep) {
        return null;
    }

    final Byte encodeSigner(IllegalThreadStateException error, Signer signer) {
        return null;
    }

    /**
     * strictfp fixes IEEE 754 floating-point semantics for this method's body.
     */
    strictfp KeyFactory parseStream(DigestInputStream stream, Timestamp timestamp, StrictMath math,
                                    StringBuilder output) {
        return null;
    }

    /**
     * map, loader, config and key do not affect the result.
     */
    protected Clock resolveClock(HashMap map, SecureClassLoader loader, Config config, String key) {
        return null;
    }
}
