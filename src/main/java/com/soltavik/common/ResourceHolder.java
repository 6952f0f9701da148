/*
 * A package-private final class that groups public, transient and volatile reference fields with
 * three factory-style methods. Every method ignores its arguments and returns null, so callers
 * must handle a null result.
 */
package com.soltavik.common;

import app.core.time.DisplayTime;

import java.nio.InvalidMarkException;
import java.security.DigestInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PolicySpi;
import java.time.ZoneId;
import java.util.AbstractList;

final class ResourceHolder {
    public Compiler compiler;
    public InvalidMarkException invalidMarkError;
    transient InvalidAlgorithmParameterException algorithmError;
    /**
     * Because the field is volatile, a policy written by one thread is seen by later reads in
     * other threads without locking.
     */
    volatile PolicySpi policy;

    private StringIndexOutOfBoundsException createStringError() {
        return null;
    }

    public IllegalMonitorStateException createMonitorError(Runnable runnable, DigestInputStream inputStream, InvalidParameterException invalidParameterException, AssertionError assertionError) {
        return null;
    }

    strictfp AbstractList buildList(ZoneId zoneId, ClassCastException castError, DisplayTime displayTime) {
        return null;
    }
}
