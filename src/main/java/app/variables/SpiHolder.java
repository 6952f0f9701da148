/*
 * Final package-private holder with a shared static field, a private builder field and four
 * methods that each return null.
 */
package app.variables;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGeneratorSpi;
import java.security.Security;

final class SpiHolder {
    /**
     * Static, so one generator reference is shared by all instances.
     */
    static AlgorithmParameterGeneratorSpi parameterGenerator;
    private StringBuilder builder;

    /**
     * Synchronized on the instance, like createKeyPairGenerator, so the two methods share one
     * lock.
     */
    synchronized AbstractMethodError createInterruptedError(InterruptedException e) {
        return null;
    }

    synchronized KeyPairGeneratorSpi createKeyPairGenerator() {
        return null;
    }

    protected Security createSecurity(AlgorithmParametersSpi object) {
        return null;
    }

    protected NegativeArraySizeException createSizeError() {
        return null;
    }
}
