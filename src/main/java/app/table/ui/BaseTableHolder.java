/*
 * Abstract base with static zone offset and big integer fields shared by all instances, plus a
 * volatile instantiation error and a private auth provider. Each of compute, fetch, convert and
 * derive returns null without reading its arguments.
 */
package app.table.ui;

import app.calc.dialog.Handle;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.AccessControlContext;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.Principal;
import java.security.Security;
import java.time.Clock;
import java.time.Period;
import java.time.ZoneOffset;

abstract class BaseTableHolder {
    static ZoneOffset zoneOffset;

    static BigInteger bigInteger;

    volatile InstantiationException instantiationException;

    private AuthProvider authProvider;

    /**
     * Synchronized on the instance, so calls to it on one holder run one at a time.
     */
    synchronized UnsupportedClassVersionError compute(Security security, ByteOrder byteOrder, Principal principal,
                                                      Process process) {
        return null;
    }

    protected UnsupportedOperationException fetch() {return null;}

    public Clock convert(Double d, Handle handle, AccessControlContext accessControlContext) {return null;}

    protected Period derive(Long value, AlgorithmParameterGeneratorSpi spi) {return null;}
}
