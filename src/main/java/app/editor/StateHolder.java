/*
 * A final class that stores a transient load error, a permission, a transient month and private
 * algorithm parameters. createError and the two static methods return null whatever arguments they
 * receive.
 */
package app.editor;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPair;

final class StateHolder {
    transient ClassNotFoundException loadError;

    protected java.security.Permission permission;

    transient java.time.YearMonth month;

    private AlgorithmParameters parameters;

    public Error createError(java.time.Period period,
                             StackOverflowError error,
                             ShortBuffer shortBuffer,
                             java.security.AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

    static StackTraceElement buildTraceElement(IncompatibleClassChangeError error) {
        return null;
    }

    static KeyPair createKeyPair(InstantiationError error, Readable readable,
                                 AlgorithmParametersSpi paramsSpi, Appendable output) {
        return null;
    }
}
