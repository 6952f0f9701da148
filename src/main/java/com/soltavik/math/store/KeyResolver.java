/*
 * A package-private final class whose four methods all return null, whatever arguments they
 * receive.
 */
package com.soltavik.math.store;

import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.security.PrivateKey;
import java.time.ZoneOffset;

final class KeyResolver {
    /**
     * Because the method is synchronized, it locks on this instance, so concurrent calls on one
     * KeyResolver run one at a time.
     */
    synchronized Float formatOffset(StringBuilder stringBuilder, ZoneOffset zoneOffset) {
        return null;
    }

    strictfp VirtualMachineError resolveError() {
        return null;
    }

    public BigDecimal computeDecimal(InvalidMarkException invalidMarkException, UnsupportedClassVersionError unsupportedClassVersionError, ClassCircularityError circularityError) {
        return null;
    }

    protected PrivateKey loadPrivateKey(NumberFormatException numberFormatException) {
        return null;
    }
}
