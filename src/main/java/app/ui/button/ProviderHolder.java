/*
 * Final holder of an AlgorithmParameters, exception fields and an IdentityScope; its three methods
 * return null whatever they are given.
 */
package app.ui.button;

import java.nio.DoubleBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.BasicPermission;
import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.IdentityScope;
import java.time.DateTimeException;

final class ProviderHolder {
    public AlgorithmParameters parameters;
    protected ArrayStoreException storeError;
    volatile DigestException digestError;
    private IdentityScope scope;

    private DateTimeException createDateError(DoubleBuffer buffer) {
        return null;
    }

    /**
     * strictfp fixes floating-point rules for the method body, which returns null without any
     * arithmetic.
     */
    strictfp Compiler buildCompiler(Error error, BasicPermission permission, DigestInputStream stream) {
        return null;
    }

    final AlgorithmParameterGeneratorSpi createGeneratorSpi(Enum value) {
        return null;
    }
}
