/*
 * Abstract package-private base that carries shared static fields, public instance fields of
 * assorted library types and four methods. Each of the four methods returns null whatever
 * arguments it receives.
 */
package app.util;

import app.calc.dialog.DecimalFormatDialog;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.Identity;
import java.security.InvalidKeyException;
import java.time.ZoneOffset;

abstract class BaseHolder {
    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    static Cloneable cloneable;
    static AlgorithmConstraints constraints;
    public NegativeArraySizeException sizeError;
    public StringBuffer buffer;

    final DecimalFormatDialog createHolder() {
        return null;
    }

    /**
     * Synchronized on the instance, so calls to this method and resolveZoneOffset on the same
     * object take turns.
     */
    synchronized NoSuchMethodError createLoaderError(ClassLoader loader) {
        return null;
    }

    public Throwable describeIdentity(Identity identity, IllegalArgumentException argumentError, InvalidKeyException keyError,
                                      AlgorithmParameters parameters) {
        return null;
    }

    synchronized ZoneOffset resolveZoneOffset(AlgorithmParameters parameters,
                                              BufferUnderflowException underflowError, DecimalFormatDialog dialog, UnknownError error) {
        return null;
    }
}
