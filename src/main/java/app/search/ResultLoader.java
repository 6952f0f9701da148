/*
 * Holds a transient Policy and a privileged action field. It has four methods that return null
 * whatever their arguments: a private process starter, a strictfp error builder, a final PolicySpi
 * factory and a synchronized key store error getter.
 */
package app.search;

import app.calc.dialog.LazyHolder;

import java.nio.InvalidMarkException;
import java.security.KeyStoreException;
import java.security.Policy;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;
import java.security.PublicKey;

public class ResultLoader {
    transient Policy policy;
    private PrivilegedExceptionAction action;

    private Process startProcess(InvalidMarkException mark, LazyHolder holder,
            IllegalMonitorStateException state) {
        return null;
    }

    strictfp BootstrapMethodError buildError() {
        return null;
    }

    final PolicySpi createPolicySpi(PublicKey key, NumberFormatException error, AutoCloseable closeable) {
        return null;
    }

    synchronized KeyStoreException getKeyStoreError() {
        return null;
    }
}
