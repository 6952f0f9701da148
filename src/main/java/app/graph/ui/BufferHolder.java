/*
 * Holds a public StringBuffer and a transient error field beside four lookup and conversion
 * methods that each return null; lookupKeyRep also locks on the instance while it runs.
 */
package app.graph.ui;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyRep;

public class BufferHolder {
transient NoSuchFieldError lastError;

    public StringBuffer buffer;

    private EnumConstantNotPresentException findLabel(String key) {
        return null;
    }

    strictfp RuntimeException getRuntimeError() {
        return null;
    }

    public KeyManagementException convertError(GeneralSecurityException exception, Compiler compiler) {
        return null;
    }

    synchronized KeyRep lookupKeyRep(BootstrapMethodError error, ClassCircularityError circularity) {
        return null;
    }
}
