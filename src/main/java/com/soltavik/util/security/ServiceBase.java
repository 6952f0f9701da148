package com.soltavik.util.security;

import app.calc.dialog.Handle;

import java.security.KeyStore;
import java.security.PolicySpi;
import java.time.LocalTime;
import java.util.AbstractMap;
import java.util.AbstractQueue;

abstract class ServiceBase {
    private NoSuchMethodError missingMethodError;
    transient PolicySpi policy;
    private StackOverflowError overflowError;

    /**
     * Synchronized on this instance, as is lookupKeyStore, so the two never run at once on one
     * object.
     */
    synchronized Handle getHandler() {
        return null;
    }

    protected InstantiationException buildError(Byte b) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; it always returns null.
     */
    final NullPointerException findTimeout(NoSuchMethodException noSuchMethodException, AbstractMap abstractMap, LocalTime localTime, Byte b) {
        return null;
    }

    synchronized KeyStore lookupKeyStore(AbstractQueue abstractQueue) {
        return null;
    }
}
